/*
 * Custom-draws a seek bar as a horizontal track with ten evenly placed, numbered dots. The
 * constructor runs init, which resolves the colors first and then builds the paints from them.
 * onDraw draws the track, then the progress line, then the dots with their labels, each over the
 * one before. The showSelection flag and the current progress decide the coloring: with selection
 * shown, the dot at the progress value is drawn large and dots below it take the progress color.
 */
package org.fenvanix.utils.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import app.resources.ColorIds;

public class IntervalSeekBarView extends AppCompatSeekBar {
  @Nullable private Paint trackPaint;

  @Nullable private Paint progressPaint;

  private int defaultColor;

  private int progressColor;

  private int trackColor;

  private boolean showSelection = false;

  private int progressLineColor;

  private int labelColor;

  private int selectedLabelColor;

  private int selectedDotColor;

  @Nullable private Paint selectedDotPaint;

  /**
   * Progress values at which dots are drawn; initPositions sets them to 0 through 9, and drawDots
   * draws nothing when this is null or empty.
   */
  @Nullable private int[] positions;

  /**
   * Field initializers run after the superclass constructor, so getContext() is already set when
   * dpToPx runs here. The field is not final because setSize replaces it.
   */
  private float dotRadius = dpToPx(1f);

  private final float selectedDotRadius = dpToPx(12f);

  private final float strokeWidth = dpToPx(4f);

  private final float textSize = dpToPx(14f);

  private final float labelOffset = dpToPx(30f);

  @NonNull private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  @NonNull private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public IntervalSeekBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private Paint createPaint(int color) {
    Paint paint = new Paint();
    paint.setStrokeWidth(strokeWidth);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    // Rounds path corners by half the stroke width, so the 4dp stroke gives a 2dp corner radius.
    paint.setPathEffect(new CornerPathEffect(strokeWidth / 2));
    paint.setColor(color);
    return paint;
  }

  private void drawTrack(@NonNull Canvas canvas) {
    int start = getPaddingLeft();
    int stop = getWidth() - getPaddingRight();
    int y = getHeight() / 2;
    canvas.drawLine(start, y, stop, y, trackPaint);
  }

  private void drawDots(@NonNull Canvas canvas) {
    // Usable width between the paddings; positions map linearly onto it.
    float width = (float) (getWidth() - getPaddingLeft() - getPaddingRight());
    float max = getMax();

    float y = getHeight() / 2f;
    if (positions != null && positions.length > 0) {
      // Moves the origin to the left padding edge at the vertical centre, so circles are drawn at
      // y 0 and labels at minus labelOffset, above the line.
      canvas.translate(getPaddingLeft(), y);
      canvas.save();
      int index = 0;
      for (int position : positions) {
        // Example: with width 900 and max 9, position 3 gives x 300 and position 9 gives x 900,
        // the right padding edge.
        float x = position / max * width;
        // The dot equal to the current progress is drawn large in selectedDotPaint, but only while
        // showSelection is set.
        if (position == getProgress() && showSelection) {
          canvas.drawCircle(x, 0, selectedDotRadius, selectedDotPaint);
          labelPaint.setColor(selectedLabelColor);
        } else {
          if (position < getProgress() && showSelection) {
            dotPaint.setColor(progressColor);
          } else {
            dotPaint.setColor(defaultColor);
          }
          canvas.drawCircle(x, 0, dotRadius, dotPaint);
          labelPaint.setColor(labelColor);
        }
        // Labels are shown 1-based
        canvas.drawText(
            String.valueOf(index + 1), x, -labelOffset, labelPaint);
        index++;
      }
      canvas.restore();
    }
  }

  private void drawProgress(@NonNull Canvas canvas) {
    // Nothing is drawn at progress 0 or while the selection is hidden.
    if (getProgress() > 0 && showSelection) {
      int start = getPaddingLeft();
      int diff = getWidth() - getPaddingLeft() - getPaddingRight();
      int y = getHeight() / 2;
      // The line runs selectedDotRadius past the current value. With progress 3, max 9 and width
      // 900, stop is 300 plus that radius, measured from the view's left edge.
      float stop = ((float) getProgress() / (float) getMax()) * diff + selectedDotRadius;
      canvas.drawLine(start, y, stop, y, progressPaint);
    }
  }

  private void initPositions() {
    // Ten fixed positions, 0 through 9, which the labels show as 1 through 10.
    positions = new int[10];
    for (int i = 0; i < 10; i++) {
      positions[i] = i;
    }
  }

  private void init() {
    // Colors must be read before the paints below are built, because createPaint and setColor copy
    // the int values; done later, the paints would keep the default 0.
    initColors();
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    initPositions();
    dotPaint.setColor(defaultColor);

    labelPaint.setColor(Color.WHITE);
    labelPaint.setTextSize(textSize);
    labelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    labelPaint.setTextAlign(Paint.Align.CENTER);

    // Copies dotPaint, including its anti-alias flag, then overrides only the color.
    selectedDotPaint = new Paint(dotPaint);
    selectedDotPaint.setColor(selectedDotColor);

    progressPaint = createPaint(progressLineColor);
    trackPaint = createPaint(trackColor);
  }

  private void initColors() {
    defaultColor = ContextCompat.getColor(getContext(), ColorIds.GREY);
    progressColor = ContextCompat.getColor(getContext(), ColorIds.PRIMARY);
    progressLineColor = ContextCompat.getColor(getContext(), ColorIds.ACCENT);
    trackColor = ContextCompat.getColor(getContext(), ColorIds.PRIMARY);
    selectedDotColor = ContextCompat.getColor(getContext(), ColorIds.ACCENT);
    labelColor = Color.BLACK;
    selectedLabelColor = Color.BLACK;
  }

  protected float dpToPx(float dp) {
    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
    return dp * displayMetrics.density;
  }

  /**
   * Returns the radius in pixels, not the dp value that was passed to setSize.
   */
  public float getSize() {
    return dotRadius;
  }

  @Override
  protected void onDraw(@NonNull Canvas canvas) {
    // The order sets the layering: the progress line covers the track, and the dots and labels sit
    // on top of both.
    drawTrack(canvas);
    drawProgress(canvas);
    drawDots(canvas);
  }

  public void setShowSelection(boolean show) {
    // The new value is read on the next onDraw pass.
    this.showSelection = show;
  }

  public void setSize(float size) {
    // Stores the size converted to pixels; with density 3, setSize(2) makes dotRadius 6.
    this.dotRadius = dpToPx(size);
  }
}
