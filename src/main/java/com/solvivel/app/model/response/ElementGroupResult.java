/*
 * Reply for either an audio set or a single audio: audio list, titles, text and detail URLs, place
 * with double coordinates, and counters. It extends the raw BaseResponse, so envelope fields sit
 * beside the content.
 */
package com.solvivel.app.model.response;

import java.util.List;

/**
 * Description 音频集与单个音频处理类 <br/>
 */
public class ElementGroupResult extends BaseResponse {
    public Long oid;
    public List<AudioResult> audios;
    public String contentUrl;
    public String title;
    public String avatarUrl;
    public String coverUrl;
    public String coverMediumUrl;
    public String address;
    public String source;
    public Double latitude;
    public Double longitude;
    public String longTitle;
    public String textContent;
    public String detailUrl;
    public int commentCount;
    /**
     * collectCount and collectionCount are separate fields, each filled from its own JSON key.
     */
    public int collectCount;
    public int collectionCount;
    public int favoriteCount;
}
