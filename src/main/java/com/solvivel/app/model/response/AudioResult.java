/*
 * Plain serializable holder for one audio entry as returned by the processing API, with file type,
 * source, duration, volume and VIP flag. Entries can carry a list of IconResult click actions.
 */
package com.solvivel.app.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Description 转处理接口返回语音 <br/>
 */
public class AudioResult implements Serializable {
    public String uuid;
    public Long elementId;
    public String fileType;//音频文件类型
    public String source;//音频来源
    public String elementName;
    public String duration;//音频时长
    public String mark;
    public String name;
    public String audioUuid;
    public String version;
    public int volume;//音量
    public boolean isVip;//是否VIP语音
    public boolean isConsonant;
    public List<IconResult> icons;
}
