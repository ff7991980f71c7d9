// Stand-in for the B4A library WaveView: a view that draws a moving wave.
package com.jokar.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

import anywheresoftware.b4a.BA;

/**
 * The view is filled from the bottom up to the level that progress (0 to 1) gives, below a sine
 * wave of the given height that moves by velocity each frame; the fill runs from the start colour to
 * the close colour at the gradient angle.
 */
public class Wrapper {
	private WaveView view;

	public void Initialize(BA ba) {
		view = new WaveView(ba.context);
	}

	public View getObject() {
		return view;
	}

	public void setScaleY(float scaleY) {
		view.setScaleY(scaleY);
	}

	public void setVelocity(float velocity) {
		view.velocity = velocity;
	}

	public void setProgress(float progress) {
		view.progress = progress;
		view.invalidate();
	}

	public void setGradientAngle(int angle) {
		view.angle = angle;
		view.invalidate();
	}

	public void setWaveHeight(int height) {
		view.waveHeight = height;
		view.invalidate();
	}

	public void setStartColor(int color) {
		view.startColor = color;
		view.invalidate();
	}

	public void setCloseColor(int color) {
		view.closeColor = color;
		view.invalidate();
	}

	static class WaveView extends View {
		float velocity, progress, phase;
		int angle, waveHeight, startColor, closeColor;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Path path = new Path();

		WaveView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			int w = getWidth(), h = getHeight();
			float level = waveHeight + (h - 2 * waveHeight) * (1 - progress);
			path.reset();
			path.moveTo(0, h);
			for (int x = 0; x <= w; x += 4)
				path.lineTo(x, level + waveHeight * (float) Math.sin(2 * Math.PI * x / Math.max(w, 1) + phase));
			path.lineTo(w, h);
			path.close();
			double a = Math.toRadians(angle);
			paint.setShader(new LinearGradient(0, 0, (float) (w * Math.cos(a)), (float) (w * Math.sin(a)),
					startColor, closeColor, Shader.TileMode.CLAMP));
			canvas.drawPath(path, paint);
			phase += velocity * 0.1f;
			if (velocity != 0)
				postInvalidateOnAnimation();
		}
	}
}
