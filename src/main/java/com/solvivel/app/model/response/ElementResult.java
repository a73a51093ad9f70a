/*
 * Element node that holds audios and can nest child ElementResult entries through list, forming a
 * tree.
 */
package com.solvivel.app.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Description 元素处理类 <br/>
 */
public class ElementResult implements Serializable {
    public Long oid;
    public List<AudioResult> audios;
    public String source;
    public List<ElementResult> list;
    public int elementType;
    public String title;
    public String name;
}
