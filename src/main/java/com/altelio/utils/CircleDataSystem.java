/*
 * Draws concentric rings on an Android canvas, one for each registered CircleData. Each ring is an
 * arc whose sweep is the data's value as a share of its maximum; that share also picks its color,
 * and its label is laid along the ring. Ring radii come from splitting 0..1 evenly by ring count,
 * easing each band through the tween equation and scaling it into half the height. Setters tune
 * layout, rounding and overflow handling, and an optional centre label reads its own listener;
 * draw reads every setting each time it runs.
 */
package com.altelio.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.altelio.equations.Quad;
import com.altelio.equations.TweenEquation;

import java.util.ArrayList;
import java.util.List;

public class CircleDataSystem
{
	/**
	 * In draw, RASTER and DELAY_SMOOTH both truncate values to whole units; only SMOOTH keeps the
	 * fraction.
	 */
	public enum FluidMode
	{
		RASTER,
		SMOOTH,
		DELAY_SMOOTH
	}
	
	private List<CircleData> _circleData = null;	
	private float _startAngle = 0;
	private int _width = 0;
	private int _height = 0;
	/**
	 * Radii are fractions of half the height: _startRadius is the innermost edge, _offRadius is
	 * where the tween input begins, and _space is the gap trimmed from each ring.
	 */
	private float _startRadius = 0.08f;
	private float _offRadius = 0.35f;
	private float _space = 0.01f;
	private TweenEquation _tweenEquation = Quad.IN;
	private ITrackListener _centerAngleListener = null;
	private boolean _invert = false;	
	private FluidMode _fluidMode = FluidMode.RASTER;
	private boolean _fixFontOverflow = false;
	private boolean _fixTrackOverflow = false;
	private boolean _enableCenterText = false;
	private boolean _enableBackgroundTrack = false;
	private Paint.Cap _cap = Paint.Cap.ROUND;
	
	public CircleDataSystem(float startAngle, int width, int height) 
	{
		_startAngle = startAngle;
		_width = width;
		_height = height;
		_circleData = new ArrayList<CircleData>();
	}
	
	public CircleDataSystem(int width, int height)
	{
		this(270.0f, width, height);
	}
	
	public void addCircleData(CircleData circleData)
	{
		_circleData.add(circleData);
	}
	
	private class DepthNorm
	{
		float start;
		float end;
	}
	
	/**
	 * Splits 0..1 into depth equal bands and returns the band at index; with depth 4 and index 1,
	 * one is 0.25, which gives start 0.25 and end 0.5.
	 */
	private DepthNorm calculateThickness(int depth, int index) 
	{
		int i = (index + 1);
	    DepthNorm depthNorm = new DepthNorm();
	    float max = 1.0f;
	    float one = max / depth;
		float prevPos = one * (i - 1);
	    float currPos = one * i;
	    depthNorm.start = prevPos; 
	    depthNorm.end = currPos; 
	    return depthNorm;
	}
	
	public void draw(Canvas canvas)
	{
		int width = _width;
		int height = _height;
		
		final PointF centerPoint = new PointF(width / 2, height / 2);
		Paint paint	= new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(_cap);
		paint.setAntiAlias (true); 
		// Ring text size is width / 22 in whole pixels, for example 15 for a view 330 wide.
		int fontSize = width / 22;
		int fontColor = Color.argb(255, 20, 20, 20);
		boolean shadow = false;
		int _shadowColor = Color.argb(255, 0, 0, 0);
		Typeface typeFace = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
		Paint textPaint = new Paint();
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(fontColor);
		if(shadow)
			textPaint.setShadowLayer(2,0,0,_shadowColor);
		textPaint.setTextSize(fontSize);
		textPaint.setTypeface(typeFace);
		
		for(int i = 0; i < _circleData.size(); ++i)
		{
			int index = i;
			// Inverting changes only which data is drawn at position i, while the radius still
			// follows i, so the last added data takes the innermost ring.
			if(_invert)
				index = _circleData.size() - 1 - i;
			CircleData circleData = _circleData.get(index);
			
			float value = circleData.value();
			if(_fluidMode == FluidMode.RASTER)
				value = (int)value;
			else if(_fluidMode == FluidMode.SMOOTH)
				;
			else if(_fluidMode == FluidMode.DELAY_SMOOTH)
				value = (int)value;
			
			float maxValue = circleData.maxValue();
			String text = circleData.convert(value);
		    // The value is normalized against its own maximum and clamped to 0..1, so any value
		    // past the maximum draws a full circle.
		    float normed = Interpolator.transform(0.0f, maxValue, 0.0f, 1.0f, value);
		    if(normed < 0)
		    	normed = 0;
		    if(normed > 1)
		    	normed = 1;
			float angle = normed * 360.0f;
			// Color is sampled at the normalized share rather than the raw value, so keys added
			// with addColor sit on the 0..1 scale.
			int color = circleData.color(normed);
			
			DepthNorm depthNorm = calculateThickness(_circleData.size(), i);
			
		    // Band edges are remapped into offRadius..1 before easing and then scaled into
		    // startRadius..1, so the tween spreads the rings unevenly across the radius.
		    float start	= _startRadius + _tweenEquation.compute(_offRadius + (depthNorm.start * (1.0f - _offRadius))) * (1.0f - _startRadius);
		    float end	= _startRadius + _tweenEquation.compute(_offRadius + (depthNorm.end * (1.0f - _offRadius))) * (1.0f - _startRadius);
		    float length = end - start;
		    // Android centres a stroke on its path, so the radius moves out by half a band to keep
		    // the stroke near the band's eased edge; after the gap terms, the stroke width works
		    // out to (length - 3 * _space) times half the height.
		    start    += length / 2.0f + _space;
		    end     += length / 2.0f - _space * 2.0f;
		    // height / 2 is integer division, so an odd height drops half a pixel.
		    start	*= height/2;
		    length	= end * (height/2) - start;
		    paint.setStrokeWidth(length);
		    
			// The translucent white background track is drawn before the colored arc, so the arc
			// covers it.
			paint.setColor(Color.argb(40, 255, 255, 255));
			if(_enableBackgroundTrack)
				ArcUtils.drawArc(canvas, centerPoint, start, _startAngle, 360.0f, paint);
			
			PointF fontCenterPoint = new PointF(centerPoint.x, centerPoint.y);
			Rect r = new Rect();		
			textPaint.getTextBounds(text, 0, text.length(), r);

			float fontWidth = Math.abs(r.width());
			// This is the circumference at the ring radius; the text is shifted along the path by
			// the part of it the label does not fill.
			float circle_length = (float) (2 * Math.PI * start);
			float circle_xOffset = Math.max(0, circle_length - fontWidth);
			float circle_yOffset = Math.abs(r.height()) / 2;
			
			//Fixing Font Overflow & Solving Circle Length by angle
			float fontAngle = angle;
			float trackAngle = angle;
			if(_fixFontOverflow)
			{
				// Converts the text width into degrees of this ring; a 40-pixel label on a
				// 400-pixel circumference needs 36 degrees, so short arcs still leave room for the
				// label.
				float fontLengthInAngle = (1.0f / circle_length * fontWidth) * 360.0f;
				fontAngle = Math.max(fontLengthInAngle, fontAngle);
				// Track overflow takes effect only when font overflow is also fixed.
				if(_fixTrackOverflow)
				{
					trackAngle = fontAngle;
				}
			}
			paint.setColor(color);
			ArcUtils.drawArc(canvas, centerPoint, start, _startAngle, trackAngle, paint);
			
			final int _fontRotation = 360;
			// The label path starts where the arc ends and runs one full turn, so an offset of
			// circumference minus text width puts the text in the last stretch of that turn.
			Path fontPath = ArcUtils.createBezierArcDegrees(fontCenterPoint, start, _startAngle + fontAngle, _fontRotation, 360, false, null);
			canvas.drawTextOnPath(text, fontPath, circle_xOffset, circle_yOffset, textPaint);
		}
		
		// The centre label needs both enableCenterText(true) and a listener from addCenterText;
		// its size is width / 10, and it is centred by its measured bounds.
		if(_enableCenterText && _centerAngleListener != null)
		{
			int fontCenterSize = width / 10;
			float value = _centerAngleListener.getValue();
			String text = _centerAngleListener.convert(value);
			Paint centerTextPaint = new Paint();
			centerTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			centerTextPaint.setStyle(Paint.Style.FILL);
			centerTextPaint.setColor(fontColor);
			centerTextPaint.setTextSize(fontCenterSize);
			if(shadow)
				centerTextPaint.setShadowLayer(2,0,0,_shadowColor);
			centerTextPaint.setTypeface(typeFace);
			Rect r = new Rect();
			centerTextPaint.getTextBounds(text, 0, text.length(), r);
			canvas.drawText(text, centerPoint.x - Math.abs(r.width())/2, centerPoint.y + Math.abs(r.height())/2, centerTextPaint);
		}
	}
	
	public void addCenterText(ITrackListener angleListener)
	{
		_centerAngleListener = angleListener;
	}
	
	public void setEquation(TweenEquation tweenEquation) 
	{
		_tweenEquation = tweenEquation;
	}
	
	public void setInvert(boolean value)
	{
		_invert = value;
	}
	
	public void setFluidMode(FluidMode mode)
	{
		_fluidMode = mode;
	}
	
	/**
	 * Clamped to 0..1, as _offRadius and _space are in their own setters.
	 */
	public void setStartRadius(float value)
	{
		_startRadius = value;
		if(_startRadius < 0)
			_startRadius = 0;
		if(_startRadius > 1)
			_startRadius = 1;
	}
	
	public void setOffRadius(float value)
	{
		_offRadius = value;
		if(_offRadius < 0)
			_offRadius = 0;
		if(_offRadius > 1)
			_offRadius = 1;
	}
	
	public void setSpace(float value)
	{
		_space = value;
		if(_space < 0)
			_space = 0;
		if(_space > 1)
			_space = 1;
	}
	
	public void setFixFontOverflow(boolean value)
	{
		_fixFontOverflow = value;
	}
	
	public void setFixTrackOverflow(boolean value)
	{
		_fixTrackOverflow = value;
	}
	
	public void setStartAngle(int value)
	{
		_startAngle = value;
	}
	
	public void enableCenterText(boolean value)
	{
		_enableCenterText = value;
	}
	
	public void enableBackgroundTrack(boolean value)
	{
		_enableBackgroundTrack = value;
	}
	
	public void setCapStyle(Paint.Cap cap)
	{
		_cap = cap;
	}

	/**
	 * Restores the defaults, except that the start angle becomes 0 rather than the 270 used by the
	 * two-argument constructor; size and cap style are kept.
	 */
	public void reset()
	{
		_circleData.clear();
		_startAngle	= 0;
		_startRadius = 0.08f;
		_offRadius	= 0.35f;
		_space		= 0.01f;
		_tweenEquation = Quad.IN;
		_centerAngleListener = null;
		_invert = false;
		_fluidMode = FluidMode.RASTER;
		_fixFontOverflow = false;
		_fixTrackOverflow = false;
		_enableCenterText = false;
		_enableBackgroundTrack = false;
	}
}
