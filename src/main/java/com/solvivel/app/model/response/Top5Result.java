/*
 * Top-five lists in three categories (soul, life, comb), each a list of Combination items, plus a
 * group name. Each setter takes a whole Top5Result and copies only its matching list, so several
 * separately fetched replies can be merged into one object.
 */
package com.solvivel.app.model.response;

import java.io.Serializable;
import java.util.List;

public class Top5Result extends BaseResponse {
    public List<Combination> soul;
    public List<Combination> life;
    public List<Combination> comb;

    public String groupName;

    /**
     * Takes the soul list out of another reply; the argument must be non-null or the field access
     * throws NullPointerException.
     */
    public void setSoul(Top5Result soul) {
        this.soul = soul.soul;
    }

    public void setLife(Top5Result life) {
        this.life = life.life;
    }

    public void setComb(Top5Result comb) {
        this.comb = comb.comb;
    }

    /**
     * Non-static inner class, so every instance is tied to an enclosing Top5Result.
     */
    public class Combination implements Serializable{
        public String title;
        public String longTitle;
        public String source;
        public String coverUrl;
        public String coverMediumUrl;
        public Long oid;
        public String contentUrl;
        public int commentCount;
        public int collectionCount;
        public int favoriteCount;
        public String playCountStr;
        public int playCount;
        public boolean isPublic;
    }
}
