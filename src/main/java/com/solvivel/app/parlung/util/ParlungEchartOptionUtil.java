/*
 * Builds an ECharts option for a two-line chart from one category array for the x axis and two
 * value arrays, one per series. Legend, tooltip, grid, colours and an optional zoom are all set on
 * one GsonOption, which is returned to the caller.
 */
package com.solvivel.app.parlung.util;

import android.app.Activity;
import com.solvivel.app.utils.DeviceUtils;

import com.github.abel533.echarts.DataZoom;
import com.github.abel533.echarts.Grid;
import com.github.abel533.echarts.Legend;
import com.github.abel533.echarts.axis.CategoryAxis;
import com.github.abel533.echarts.axis.ValueAxis;
import com.github.abel533.echarts.code.DataZoomType;
import com.github.abel533.echarts.code.Trigger;
import com.github.abel533.echarts.json.GsonOption;
import com.github.abel533.echarts.series.Line;
import com.github.abel533.echarts.style.ItemStyle;
import com.github.abel533.echarts.style.LineStyle;
import com.github.abel533.echarts.style.TextStyle;
import com.github.abel533.echarts.style.itemstyle.Normal;

public class ParlungEchartOptionUtil {

	public static GsonOption getLineChartOptions(Activity activity,Object[] xData, Object[] data1,Object[] data2,boolean dataZoom) {
		GsonOption option = new GsonOption();

		Legend legend = new Legend();
		// The two legend names must match the names given to the two lines below, since legend
		// entries are tied to series by name.
		legend.data("压力", "焦虑").left(8).top(10);
        TextStyle textStyle = new TextStyle();
		textStyle.fontSize(DeviceUtils.dip2px(activity,4));
        textStyle.color("#0f1a1d");
        legend.setTextStyle(textStyle);
		option.legend(legend);
		option.tooltip().trigger(Trigger.axis);

		// The inside zoom starts at 0% and shows the first half of the axis when there are more
		// than 1000 categories, else the first 80%; for 1500 points about 750 are visible at
		// first. It reads xData.length, so xData must not be null when zoom is on.
		if (dataZoom){
			DataZoom dataZoom_=new DataZoom();
			dataZoom_.type(DataZoomType.inside);
			dataZoom_.start(0);
			if (xData.length>1000){
				dataZoom_.end(50);
			}else {
				dataZoom_.end(80);
			}
			option.dataZoom(dataZoom_);
		}
		option.grid(new Grid().y(1).bottom(20).top(60).right(10));
		option.backgroundColor("#f7f7f7");


		CategoryAxis categoryAxis = new CategoryAxis();
		categoryAxis.axisLine().onZero(false);
		categoryAxis.boundaryGap(true);
		// data1 and data2 are matched to these categories by index, so each is expected to have
		// the same length as xData.
		categoryAxis.data(xData);
		option.xAxis(categoryAxis);

		ValueAxis valueAxis=new ValueAxis();
		option.yAxis(valueAxis);

		Line line1=new Line();

		ItemStyle itemStyle=new ItemStyle();
		Normal normal=new Normal();
		normal.color("rgb(74,126,252)");
		itemStyle.normal(normal);
		LineStyle lineStyle=new LineStyle();
		lineStyle.width(DeviceUtils.dip2px(activity,1)).color("rgb(74,126,252)");
		line1.smooth(true).name("压力").data(data1).lineStyle(lineStyle).itemStyle(itemStyle);

		Line line2=new Line();

		ItemStyle itemStyle2=new ItemStyle();
		Normal normal2=new Normal();
		normal2.color("rgb(48,200,209)");
		itemStyle2.normal(normal2);
		LineStyle lineStyle2=new LineStyle();
		lineStyle2.width(DeviceUtils.dip2px(activity,1)).color("rgb(48,200,209)");
		line2.smooth(true).name("焦虑").data(data2).lineStyle(lineStyle2).itemStyle(itemStyle2);

		option.series(line1,line2);


		return option;
	}


}
