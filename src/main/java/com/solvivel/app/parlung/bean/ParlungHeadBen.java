/*
 * Reply to an avatar upload; data carries the stored image path.
 */
package com.solvivel.app.parlung.bean;

/**
 * 上传头像应答：data 为头像路径（不带开头的 "/"）
 */
public class ParlungHeadBen extends ParlungBaseBen {

    private String data;

    public String getData() {
        return data;
    }
}
