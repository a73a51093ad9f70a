/*
 * Lays out two or three draggable balls around a center point and turns each ball's distance from
 * that center into a track volume. setPlayMode chooses the layout (2 or 3 tracks), moves the balls
 * to the outer radius and resets their colors, while setVolume places them from 0–1 values.
 * Dragging a selected ball slides it along its fixed ray and reports a truncated percentage
 * through PlayerViewListener, and a short press and release reports a click. onDraw joins the
 * balls with lines trimmed to their edges and sends every ball position to the listener on each
 * redraw. Nothing is drawn while the play mode is -1.
 */
package com.solvivel.app.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solvivel.app.application.App;
import com.solvivel.app.utils.CmLog;
import com.solvivel.app.utils.DeviceUtils;

/* 自定义播放器
 */
public class CustomPlayerView extends View {

    /**
     * Hex color of the line paint's base color, parsed with Color.parseColor on every draw.
     */
    private String colorRing;      		//本圈颜色
    private float colorRingWidth;             //本圈宽度
    /**
     * circlePaint strokes every connecting line; onDraw replaces its shader or color before each
     * line.
     */
    private Paint circlePaint, sPaint;
    private Context mContext;
    private Shader lineShader;
    private PlayerViewListener playerViewListener; //接口

    /**
     * End colors used for each ball's lines; gray until setTrackActivateColor changes one, and put
     * back by resetTrackColor.
     */
    private String  activateColor1,   //第一个轨道颜色
                    activateColor2,   //第二个轨道颜色
                    activateColor3;   //第三个轨道颜色

    /**
     * Center in pixels, fixed once in init; every ball position and distance is measured from it.
     */
    private float x, y;          //原点坐标
    private float bR;            //背景半径
    /**
     * sR is the touch radius of a ball, the length cut from each line end, and half of the inner
     * dead zone (2*sR) around the center.
     */
    private float sR;            //显示球半径
    /**
     * Ball centers in pixels; they stay 0 until setPlayMode or setVolume places them.
     */
    private float sX1, sY1;  //显示球1坐标
    private float sX2, sY2;  //显示球2坐标
    private float sX3, sY3;  //显示球3坐标

    /**
     * Track number (1–3) sent with the last volume callback.
     */
    private int trackVolumeIndex; //当前调节音量的轨道
    /**
     * Only 2 and 3 have layouts; with any other value onDraw draws no lines and drags move no
     * ball.
     */
    private int playMode = -1 ;   //播放模式  -1是初始化值

    /**
     * Outer radius in dp, used both for bR and for the center's vertical offset.
     */
    private  int  rdp = 80;
    /**
     * After a press on a ball, exactly one flag is true and it decides which ball a drag moves.
     */
    private boolean selectedCircle01 = false;  //是否选中圆1
    private boolean selectedCircle02 = false;  //是否选中圆2
    private boolean selectedCircle03 = false;  //是否选中圆3

    public CustomPlayerView(Context context) {
        super(context);
        init(context);
    }

    public CustomPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.colorRingWidth = 1;//圆圈默认宽度
        colorRing = "#e1e1ea"; //圆圈颜色

        activateColor1   = "#8F8E93";//第一个轨道颜色
        activateColor2   = "#8F8E93";//第二个轨道颜色
        activateColor3   = "#8F8E93";//第三个轨道颜色

        x  = 0;        //原点坐标
        y  = 0;       //原点坐标
        bR = 0;                 //背景半径
        sR = 0;                 //显示球半径
        sX1 = 0;                //显示球1坐标
        sY1 = 0;                //显示球1坐标
        sX2 = 0;                //显示球2坐标
        sY2 = 0;                //显示球2坐标
        sX3 = 0;                //显示球3坐标
        sY3 = 0;                //显示球3坐标

        trackVolumeIndex = 1;  //音量对应轨道
        playMode   = -1;       //播放模式

        mContext = context; //上下文

        // With rdp 80 and a 15 dp ball, a ball can sit between 30 dp (2*sR) and 80 dp from the
        // center.
        sR = DeviceUtils.dip2px(mContext, 15);              //圆圈内球半径
        bR = DeviceUtils.dip2px(mContext, rdp);  //外圈大圆半径
        // x is half the screen width rather than half the view width; y puts the center 20 dp
        // below the top of the outer radius.
        x  = DeviceUtils.getScreenWidth(mContext)/2;        //原点x
        y  = DeviceUtils.dip2px(mContext, rdp)+DeviceUtils.dip2px(mContext, 20);//原点y

        circlePaint = new Paint();
        circlePaint.reset();
        circlePaint.setAntiAlias(true);

        sPaint = new Paint();
        sPaint.reset();
        sPaint.setAntiAlias(true);
        sPaint.setStyle(Paint.Style.FILL);
    }
    //对外提供的设置该轨道节点变色的方法
    public void setTrackActivateColor(int num){
        // Values other than 1, 2 or 3 change nothing but still redraw.
        if(num == 1){
            activateColor1 = "#A6E1E3";
        }else if(num == 2){
          activateColor2   = "#7C94F9";
        }else if(num == 3){
           activateColor3  = "#D68DEE";
        }
        invalidate(); //刷新画布
    }

    //对外提供的清除轨道颜色操作
    public void resetTrackColor(){
        activateColor1   = "#8F8E93";
        activateColor2   = "#8F8E93";
        activateColor3   = "#8F8E93";
    }

    /***
     * 触摸事件：
     * 按下时选中轨道圈，拖动时在主轨道之内移动选中的轨道圈，松手时回调点击
     */

    float startX,startY;
    /**
     * Always returns true, so the view keeps getting the MOVE and UP events of every gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                // Balls are tested in the order 1, 2, 3, so a press on overlapping balls selects
                // the lower number; a press outside all of them leaves the flags as they were.
                if (isInternal(event.getX(), event.getY(), sX1, sY1, sR)) {
                     selectedCircle01 = true;
                     selectedCircle02 = false;
                     selectedCircle03 = false;
                } else if (isInternal(event.getX(), event.getY(), sX2, sY2, sR)) {
                     selectedCircle02 = true;
                     selectedCircle01 = false;
                     selectedCircle03 = false;
                } else if (isInternal(event.getX(), event.getY(), sX3, sY3, sR)) {
                     selectedCircle03 = true;
                     selectedCircle01 = false;
                     selectedCircle02 = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Points outside the outer radius or inside 2*sR are consumed and ignored, which
                // keeps a ball between those two distances.
                if (!isInternal(event.getX(), event.getY(), x, y, bR)) {
                    return true;
                } else {
                    //显示球不能进入背景内圆
                    if(isInternal(event.getX(), event.getY(), x, y, sR*2)){
                        return true;
                    }
                }
                //两点间的距离
                double X = event.getX() - x;
                double Y = event.getY() - y;
                //运用三角函数，一点到某个中心点的距离公式，点到圆心坐标
                float B = (float) Math.sqrt(Math.pow(X, 2) + Math.pow(Y, 2));
                //轨道对应音量
                float valume = Math.abs(B - sR*2) / Math.abs(bR - sR*2);
                // In any other mode the move is consumed without moving a ball.
                if (playMode == 3) {//三轨道计算方法
                    calculateXY3(B, valume);
                } else if (playMode == 2) {//双轨道计算方法
                    calculateXY2(B, valume);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The click callback and the clearing of the selection run only when the app's
                // current model is 3; otherwise the flags stay set after release.
                if(App.getInstance().getCurrentModel() == 3){
                    // A release counts as a tap when both axes moved at most 5 px.
                    if(Math.abs(event.getX()-startX)<=5 && Math.abs(event.getY()-startY)<=5){

                        //回调点击事件
                        if(playerViewListener != null) {
                            // Only the first selected ball in the order 1, 2, 3 is reported.
                            if (selectedCircle01) {
                                playerViewListener.trackOnClick(1);
                            } else if (selectedCircle02) {
                                playerViewListener.trackOnClick(2);
                            } else if (selectedCircle03) {
                                playerViewListener.trackOnClick(3);
                            }
                        }
                    }
                    closeSliding(); //松手后关闭滑动
                }
                break;
        }
        return true;
    }

    //关闭滑动事件
    private void closeSliding(){
        //松手后可以关闭滑动功能
        selectedCircle01 = false;
        selectedCircle02 = false;
        selectedCircle03 = false;
    }

    /**
     * The mode is stored first because resetTrackLocation picks its layout from it.
     */
    public void setPlayMode(int playMode) {
        this.playMode = playMode;
        resetTrackLocation();
        resetTrackColor(); //播放模式发生变化，重置各个轨道颜色
        invalidate(); //刷新画布
    }


    //外部设置音量
    public void setVolume(float v1, float v2, float v3) {
        // Inverse of the drag formula: with sR 30 and bR 160, v = 0.4 gives b = 100*0.4 + 60 = 100
        // px, the distance a drag reporting 40 would have.
        float b1 = (bR - sR*2) * v1 + sR*2;
        float b2 = (bR - sR*2) * v2 + sR*2;
        float b3 = (bR - sR*2) * v3 + sR*2;

        if (playMode == 3) {
            // Each ball keeps its own ray: cos(-1.57) is about 0 and sin about -1, so ball 1 sits
            // straight above the center (screen y grows downward); 0.5233 rad points below-right,
            // and -3.663 rad (about +2.62) points below-left.
            sX1 = (float) (x + b1 * Math.cos(-1.57));
            sY1 = (float) (y + b1 * Math.sin(-1.57));
            sX2 = (float) (x + b2 * Math.cos(0.5233333333333333));
            sY2 = (float) (y + b2 * Math.sin(0.5233333333333333));
            sX3 = (int) (x + b3 * Math.cos(-3.663333333333333));
            sY3 = (int) (y + b3 * Math.sin(-3.663333333333333));
        } else if (playMode == 2) {
            // In mode 2, cos(3.14) is about -1, putting ball 1 left of the center, and angle 0
            // puts ball 2 to the right.
            sX1 = (int) (x + b1 * Math.cos(3.14));
            sY1 = (int) (y + b1 * Math.sin(3.14));
            sX2 = (int) (x + b2 * Math.cos(0));
            sY2 = (int) (y + b2 * Math.sin(0));
        }

        invalidate(); //刷新画布
    }

    //将轨道重置到外圈位置
    public void resetTrackLocation() {
        // Placing a ball at the full radius bR matches volume 1 in setVolume.
        if (playMode == 3) {
            sX1 = x;
            sY1 = y - bR;
            sX2 = (int) (x + bR * Math.cos(0.5233333333333333));
            sY2 = (int) (y + bR * Math.sin(0.5233333333333333));
            sX3 = (int) (x + bR * Math.cos(-3.663333333333333));
            sY3 = (int) (y + bR * Math.sin(-3.663333333333333));
            // The listener gets the new positions right away, before the next redraw.
            if(playerViewListener != null) {
                playerViewListener.setTrack1XY(sX1,sY1); //轨道1坐标回调,组装转向数据
                playerViewListener.setTrack2XY(sX2,sY2); //轨道2坐标回调,组装转向数据
                playerViewListener.setTrack3XY(sX3,sY3); //轨道3坐标回调,组装转向数据
            }
        } else if (playMode == 2) {
            sX1 = (int) (x + bR * Math.cos(3.14)); //轨道1坐标
            sY1 = (int) (y + bR * Math.sin(3.14));
            sX2 = (int) (x + bR * Math.cos(0));  //轨道2坐标
            sY2 = (int) (y + bR * Math.sin(0));
            if(playerViewListener != null) {
                playerViewListener.setTrack1XY(sX1,sY1); //轨道1坐标回调,组装转向数据
                playerViewListener.setTrack2XY(sX2,sY2); //轨道2坐标回调,组装转向数据
                // (-1, -1) tells the listener there is no third track in two-track mode.
                playerViewListener.setTrack3XY(-1,-1); //轨道3坐标回调,组装转向数据
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circlePaint == null) return;
        if (playMode ==-1) return; //未设置播放模式

        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setShader(null); //主轨道颜色
        circlePaint.setStrokeWidth(colorRingWidth);
        circlePaint.setColor(Color.parseColor(colorRing));
        // The width of 5 px set here replaces colorRingWidth for every line drawn below.
        circlePaint.setStrokeWidth(5);


        //将位置回调给监听器
        if(playMode == 3){
            // Positions are reported on every redraw, so the listener also sees each drag step.
            if(playerViewListener != null) {
                playerViewListener.setTrack1XY(sX1,sY1); //轨道1坐标回调,组装转向数据
                playerViewListener.setTrack2XY(sX2,sY2); //轨道2坐标回调,组装转向数据
                playerViewListener.setTrack3XY(sX3,sY3); //轨道3坐标回调,组装转向数据
            }
        }else if(playMode == 2){
            if(playerViewListener != null) {
                playerViewListener.setTrack1XY(sX1,sY1); //轨道1坐标回调,组装转向数据
                playerViewListener.setTrack2XY(sX2,sY2); //轨道2坐标回调,组装转向数据
                playerViewListener.setTrack3XY(-1,-1); //轨道3坐标回调,组装转向数据
            }
        }


        float B = 0, centerDistance = 0, X = 0, Y = 0, SX = 0, SY = 0;
        circlePaint.setStyle(Paint.Style.STROKE);

        //绘制轨道颜色
        if (playMode == 3) { //三轨道：三个球之间划线
            //两点间的距离
            B = (float) Math.sqrt(Math.pow(sX2 - sX1, 2) + Math.pow(sY2 - sY1, 2));
            //获取点在线段上的坐标
            X = sX1 + sR * (sX2 - sX1) / B; //根据比例，设置X坐标:公式 X=X1+r(X2-X1)/D
            Y = sY1 + sR * (sY2 - sY1) / B; //根据比例，设置Y坐标:公式 Y=Y1+r(Y2-Y1)/D

            SX = sX2 + sR * ((sX1 - sX2) / B);
            SY = sY2 + sR * ((sY1 - sY2) / B);

            // The gradient runs from ball 1's color at its end to ball 2's color at the other;
            // CLAMP holds the end colors beyond the endpoints.
            lineShader = new LinearGradient(X, Y, SX, SY,
                    new int[]{Color.parseColor(activateColor1), Color.parseColor(activateColor2)}, null, Shader.TileMode.CLAMP);
            circlePaint.setShader(lineShader);//单边绘制
            canvas.drawLine(X, Y, SX, SY, circlePaint);//第1个参数是起点x坐标，第2个是起点y坐标；第3个参数是终点x坐标，第4个是终点y坐标

            B = (float) Math.sqrt(Math.pow(sX3 - sX1, 2) + Math.pow(sY3- sY1, 2));
            // Logs the distance between balls 1 and 3 on every draw.
            CmLog.e("距离2=",""+B);
            //获取点在线段上的坐标
            X = sX1 + sR * (sX3- sX1) / B; //根据比例，设置X坐标
            Y = sY1 + sR * (sY3 - sY1) / B; //根据比例，设置Y坐标
            SX = sX3 + sR * (sX1 - sX3) / B; //根据比例，设置X坐标
            SY = sY3 + sR * (sY1 - sY3) / B; //根据比例，设置Y坐标

            lineShader = new LinearGradient(X, Y, SX, SY,
                    new int[]{Color.parseColor(activateColor1), Color.parseColor(activateColor3)}, null, Shader.TileMode.CLAMP);
            circlePaint.setShader(lineShader);//单边绘制
            canvas.drawLine(X, Y, SX, SY, circlePaint);//第1个参数是起点x坐标，第2个是起点y坐标；第3个参数是终点x坐标，第4个是终点y坐标

            B = (float) Math.sqrt(Math.pow(sX3 - sX2, 2) + Math.pow(sY3 - sY2, 2));
            //获取点在线段上的坐标
            X = sX2 + sR * (sX3 - sX2) / B; //根据比例，设置X坐标
            Y = sY2 + sR * (sY3 - sY2) / B; //根据比例，设置Y坐标
            SX = sX3 + sR * (sX2 - sX3) / B; //根据比例，设置X坐标
            SY = sY3 + sR * (sY2 - sY3) / B; //根据比例，设置Y坐标
            lineShader = new LinearGradient(X, Y, SX, SY,
                    new int[]{Color.parseColor(activateColor2), Color.parseColor(activateColor3)}, null, Shader.TileMode.CLAMP);
            circlePaint.setShader(lineShader);//单边绘制
            canvas.drawLine(X, Y, SX, SY, circlePaint);//第1个参数是起点x坐标，第2个是起点y坐标；第3个参数是终点x坐标，第4个是终点y坐标

        } else if (playMode == 2) {//双轨道：两个球分别与原点划线
            // Mode 2 joins each ball to the center instead of to each other.
            centerDistance = (float) Math.sqrt(Math.pow(x - sX1, 2) + Math.pow(y - sY1, 2));
            //获取点在线段上的坐标
            X = sX1 + sR * (x - sX1) / centerDistance; //根据比例，设置X坐标:公式 X=X1+r(X2-X1)/D
            Y = sY1 + sR * (y - sY1) / centerDistance; //根据比例，设置Y坐标:公式 Y=Y1+r(Y2-Y1)/D

            SX = x + sR * ((sX1 - x) / centerDistance); //根据比例，设置X坐标
            SY = y + sR * ((sY1 - y) / centerDistance); //根据比例，设置Y坐标
            // Mode 2 uses a solid color per line, so the gradient left by an earlier draw is
            // cleared.
            circlePaint.setShader(null);//单边绘制
            circlePaint.setColor(Color.parseColor(activateColor1));
            canvas.drawLine(X, Y, SX, SY, circlePaint);//第1个参数是起点x坐标，第2个是起点y坐标；第3个参数是终点x坐标，第4个是终点y坐标

            centerDistance = (float) Math.sqrt(Math.pow(x - sX2, 2) + Math.pow(y - sY2, 2));
            //获取点在线段上的坐标
            X = sX2 + sR * (x - sX2) / centerDistance; //根据比例，设置X坐标:公式 X=X1+r(X2-X1)/D
            Y = sY2 + sR * (y - sY2) / centerDistance; //根据比例，设置Y坐标:公式 Y=Y1+r(Y2-Y1)/D
            SX = x + sR * ((sX2 - x) / centerDistance); //根据比例，设置X坐标
            SY = y + sR * ((sY2 - y) / centerDistance); //根据比例，设置Y坐标
            circlePaint.setShader(null);//单边绘制
            circlePaint.setColor(Color.parseColor(activateColor2));
            canvas.drawLine(X, Y, SX, SY, circlePaint);//第1个参数是起点x坐标，第2个是起点y坐标；第3个参数是终点x坐标，第4个是终点y坐标
        }
    }



    /**
     * 获取目标点是否在圆内
     *
     * @param downX 按下坐标
     * @param downY 按下坐标
     * @param centerX 中心点x坐标
     * @param centerY 中心点y坐标
     * @param radius 半径
     * @return true 代表在圆内 false 代表在圆外
     **/
    private boolean isInternal(float downX, float downY, float centerX, float centerY, float radius) {
        // Compares squared distances to skip a square root; the test is strict, so a point exactly
        // on the circle counts as outside.
        return Math.pow(downX - centerX, 2) + Math.pow(downY - centerY, 2) < Math.pow(radius, 2);
    }

    /**
     * B is the finger's distance from the center, and the ball is put on its own fixed ray at that
     * distance, so the drag direction does not matter.
     */
    private void calculateXY2(float B, float valume) {

        if (selectedCircle01) {
            sX1 = (float) (x + B * Math.cos(3.14));
            sY1 = (float) (y + B * Math.sin(3.14));
            trackVolumeIndex = 1;

            if(playerViewListener != null){
                playerViewListener.setTrackVolume((int) (valume * 100),trackVolumeIndex);
            }

            invalidate(); //刷新画布
        } else {
            if (selectedCircle02) {
                sX2 = (float) (x + B * Math.cos(0));
                sY2 = (float) (y + B * Math.sin(0));
                trackVolumeIndex = 2;
                if(playerViewListener != null){
                    playerViewListener.setTrackVolume((int) (valume * 100),trackVolumeIndex);
                }
                invalidate(); //刷新画布
            }
        }
    }

    //弧度(逆时针走向)
    private void calculateXY3(float B, float valume) {
        // Only one ball moves, chosen in the order 1, 2, 3; with none selected nothing is reported
        // or redrawn.
        if (selectedCircle01) {
            sX1 = (float) (x + B * Math.cos(-1.57));
            sY1 = (float) (y + B * Math.sin(-1.57));
            trackVolumeIndex = 1;
            if(playerViewListener != null){
                playerViewListener.setTrackVolume((int) (valume * 100),trackVolumeIndex);
            }
            invalidate(); //刷新画布
        } else {
            if (selectedCircle02) {
                sX2 = (float) (x + B * Math.cos(0.5233333333333333));
                sY2 = (float) (y + B * Math.sin(0.5233333333333333));
                trackVolumeIndex = 2;
                if(playerViewListener != null){
                    playerViewListener.setTrackVolume((int) (valume * 100),trackVolumeIndex);
                }
                invalidate(); //刷新画布
            } else {
                if (selectedCircle03) {
                    sX3 = (float) (x + B * Math.cos(-3.663333333333333));
                    sY3 = (float) (y + B * Math.sin(-3.663333333333333));
                    trackVolumeIndex = 3;
                    if(playerViewListener != null){
                        playerViewListener.setTrackVolume((int) (valume * 100),trackVolumeIndex);
                    }
                    invalidate(); //刷新画布
                }
            }
        }
    }


    //set方法来绑定接口，接收轨道坐标、音量和点击回调
    public void setPlayerViewListener(PlayerViewListener currentPlayerViewListener){
        this.playerViewListener = currentPlayerViewListener;
    }
    /**
     * Receives ball positions in pixels, volumes and clicks; setTrack3XY gets (-1, -1) in
     * two-track mode.
     */
    public interface PlayerViewListener{
        void setTrack1XY(float sx1, float sy1);//轨道一坐标保存
        void setTrack2XY(float sx2, float sy2);//轨道二坐标保存
        void setTrack3XY(float sx3, float sy3);//轨道三坐标保存
        //音轨单击事件
        void trackOnClick(int trackIndex); //音轨点击
        void setTrackVolume(int volume, int trackIndex);//保存音量大小
    }
}
