package app.view;

import android.graphics.drawable.Drawable;

/**
 * Вид, которому можно задать фон и отступы.
 */
public interface PaddedBackground {

	boolean isActive();
	/**
	 * The explicit public changes nothing, because interface methods are always public.
	 */
	public void setBackgroundDrawable(Drawable background);
	public void setPadding(int left, int top, int right, int bottom);
}
