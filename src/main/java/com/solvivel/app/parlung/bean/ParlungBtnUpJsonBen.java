/*
 * Carries one set of readings tied to the tool number given in tool_no: the brainwave bands theta,
 * low and high alpha, low and high beta, low and mid gamma and delta, plus the attention and
 * meditation values. Every value is held as a String, so any numeric parsing or range checking has
 * to happen wherever these are produced or read. The accessors only store and return values; they
 * never convert or validate them.
 */
package com.solvivel.app.parlung.bean;

public class ParlungBtnUpJsonBen {
    /**
     * Field names keep their capitalised, underscored spelling, so anything that maps this object
     * by field name sees exactly these names.
     */
    private String tool_no;//情绪计编号
    private String Theta;//theta 波
    private String High_Alpha;//高 alpha 波
    private String High_Beta;//高 beta 波
    private String Low_Beta;//低 beta 波
    private String Mid_Gamma;//中 gamma 波
    private String Low_Gamma;//低 gamma 波
    private String Attention;//注意力
    private String Meditation;//放松度

    public String getTool_no() {
        return tool_no;
    }

    public void setTool_no(String tool_no) {
        this.tool_no = tool_no;
    }

    public String getTheta() {
        return Theta;
    }

    public void setTheta(String theta) {
        // No "this." is needed here because the parameter differs from the field only by case,
        // which Java treats as a different name.
        Theta = theta;
    }

    public String getHigh_Alpha() {
        return High_Alpha;
    }

    public void setHigh_Alpha(String high_Alpha) {
        High_Alpha = high_Alpha;
    }

    public String getHigh_Beta() {
        return High_Beta;
    }

    public void setHigh_Beta(String high_Beta) {
        High_Beta = high_Beta;
    }

    public String getLow_Beta() {
        return Low_Beta;
    }

    public void setLow_Beta(String low_Beta) {
        Low_Beta = low_Beta;
    }

    public String getMid_Gamma() {
        return Mid_Gamma;
    }

    public void setMid_Gamma(String mid_Gamma) {
        Mid_Gamma = mid_Gamma;
    }

    public String getLow_Gamma() {
        return Low_Gamma;
    }

    public void setLow_Gamma(String low_Gamma) {
        Low_Gamma = low_Gamma;
    }

    public String getAttention() {
        return Attention;
    }

    public void setAttention(String attention) {
        Attention = attention;
    }

    public String getMeditation() {
        return Meditation;
    }

    public void setMeditation(String meditation) {
        Meditation = meditation;
    }

    public String getLow_Alpha() {
        return Low_Alpha;
    }

    public void setLow_Alpha(String low_Alpha) {
        Low_Alpha = low_Alpha;
    }

    public String getDelta() {
        return Delta;
    }

    public void setDelta(String delta) {
        Delta = delta;
    }

    /**
     * These two fields sit after the accessors that use them; where a field is declared in a class
     * body has no effect on the methods above, which already read and write it.
     */
    private String Low_Alpha;//低 alpha 波
    private String Delta;//delta 波

}
