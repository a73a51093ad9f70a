// Stand-in for the ThinkGear headset SDK (com.neurosky.thinkgear, not served): the eight EEG band powers of one sample.
package com.neurosky.thinkgear;

public class TGEegPower {
    public int delta;
    public int theta;
    public int lowAlpha;
    public int highAlpha;
    public int lowBeta;
    public int highBeta;
    public int lowGamma;
    public int midGamma;
}
