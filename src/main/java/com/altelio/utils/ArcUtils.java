package com.altelio.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

public class ArcUtils
{
	public static void drawArc(Canvas canvas, PointF center, float radius, float startAngle, float sweepAngle, Paint paint)
	{
		// With 360 segments per circle each segment spans at most one degree, so a 90 degree sweep
		// becomes 90 curves.
		canvas.drawPath(createBezierArcDegrees(center, radius, startAngle, sweepAngle, 360, false, null), paint);
	}
	
	// Builds the arc from cubic Bezier segments, each at most 360 / segmentsOnCircle degrees wide,
	// so that a sweep of 360 degrees gives a whole circle (Path.addArc collapses it to a point)
	public static Path createBezierArcDegrees(PointF center, float radius, float startAngle, float sweepAngle, int segmentsOnCircle, boolean connect, Path addToPath)
	{
		Path path = addToPath != null ? addToPath : new Path();
		// Example: a 90 degree sweep with 4 per circle gives one segment. The minimum of one still
		// emits a curve when the sweep is zero.
		int segments = Math.max(1, (int)Math.ceil(Math.abs(sweepAngle) * segmentsOnCircle / 360.0f));
		double step = Math.toRadians(sweepAngle / segments);
		// Distance of the control points from the ends of their segment
		double handle = radius * 4.0 / 3.0 * Math.tan(step / 4.0);
		double angle = Math.toRadians(startAngle);
		float x = center.x + radius * (float)Math.cos(angle);
		float y = center.y + radius * (float)Math.sin(angle);
		// With connect set, a line joins the arc to the path's current point instead of starting a
		// new contour.
		if(connect)
			path.lineTo(x, y);
		else
			path.moveTo(x, y);
		
		for(int i = 0; i < segments; ++i)
		{
			double next = angle + step;
			float nextX = center.x + radius * (float)Math.cos(next);
			float nextY = center.y + radius * (float)Math.sin(next);
			// Control points lie on the tangent at each end. A negative sweep makes step and
			// handle negative, which turns the tangent round.
			path.cubicTo(x - (float)(handle * Math.sin(angle)), y + (float)(handle * Math.cos(angle)),
					nextX + (float)(handle * Math.sin(next)), nextY - (float)(handle * Math.cos(next)), nextX, nextY);
			angle = next;
			x = nextX;
			y = nextY;
		}
		return path;
	}
}
