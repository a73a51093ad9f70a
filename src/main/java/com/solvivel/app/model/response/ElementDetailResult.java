/*
 * Content of one element as returned by the detail API: its audio list, content and image URLs,
 * place and source, float coordinates, and comment, collection and favorite counts.
 */
package com.solvivel.app.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Description 元素内容 <br/>
 */
public class ElementDetailResult implements Serializable {

    public Long oid;
    public List<AudioResult> audios;
    public String contentUrl;
    public String title;
    public String avatarUrl;
    public String coverUrl;
    public String coverMediumUrl;
    public String address;
    public String source;
    /**
     * Float coordinates here, while ElementGroupResult uses Double for the same fields.
     */
    public Float latitude;
    public Float longitude;
    public int commentCount;
    public int collectionCount;
    public int favoriteCount;

}
