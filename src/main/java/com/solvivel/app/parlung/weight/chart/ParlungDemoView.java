/*
 * Base chart view that gives subclasses their plot padding as four pixel values, converted from dp
 * and ordered left, top, right, bottom. The area chart uses the bar/line set; the two pie sets
 * differ only in their top and bottom values.
 */
package com.solvivel.app.parlung.weight.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.solvivel.app.utils.DeviceUtils;
import org.xclcharts.view.ChartView;

public class ParlungDemoView extends ChartView{

	public ParlungDemoView(Context context) {
		super(context);
	}
	
	public ParlungDemoView(Context context, AttributeSet attrs){     
        super(context, attrs);
    }

	public ParlungDemoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 4 dp at the top and none elsewhere, leaving room above the plot; a new array is built on
	 * each call.
	 */
	protected int[] getBarLnDefaultSpadding()
	{
		int[] ltrb = new int[4];
		ltrb[0] = DeviceUtils.dip2px(getContext(),0); //left
		ltrb[1] = DeviceUtils.dip2px(getContext(),4); //top
		ltrb[2] = DeviceUtils.dip2px(getContext(),0); //right
		ltrb[3] = DeviceUtils.dip2px(getContext(), 0); //bottom

		return ltrb;
	}
	
	/**
	 * 25 dp above and below, none at the sides.
	 */
	protected int[] getPieDefaultSpadding()
	{
		int [] ltrb = new int[4];
		ltrb[0] = DeviceUtils.dip2px(getContext(),0); //left
		ltrb[1] = DeviceUtils.dip2px(getContext(), 25); //top
		ltrb[2] = DeviceUtils.dip2px(getContext(), 0); //right
		ltrb[3] = DeviceUtils.dip2px(getContext(), 25); //bottom
		 
		return ltrb;
	}
	
	/**
	 * All four sides are zero pixels.
	 */
	protected int[] getPieDountSpadding()
	{
		int [] ltrb = new int[4];
		ltrb[0] = DeviceUtils.dip2px(getContext(),0); //left
		ltrb[1] = DeviceUtils.dip2px(getContext(), 0); //top
		ltrb[2] = DeviceUtils.dip2px(getContext(), 0); //right
		ltrb[3] = DeviceUtils.dip2px(getContext(), 0); //bottom
				 	 
		return ltrb;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Only delegates; subclasses that override it, such as the area chart, set the chart range
		// themselves.
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
