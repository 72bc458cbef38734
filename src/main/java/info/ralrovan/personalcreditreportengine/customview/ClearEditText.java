/*
 * Text field with a clear icon at its right edge; tapping the icon empties the field. The icon
 * shows only while the field has focus and holds text. The constructor picks the icon, hides it
 * and registers the field as its own focus and text listener. onFocusChange and onTextChanged then
 * set visibility through setClearIconVisible, and onTouchEvent tests taps only while the right
 * slot is filled.
 */
package info.ralrovan.personalcreditreportengine.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * EidtText set with clear text icon button (click to clear its content in an
 * instant)
 * 
 */
public class ClearEditText extends EditText implements TextWatcher,
		android.view.View.OnFocusChangeListener {

	/**
	 * Kept even while hidden, because hiding only puts null in the right drawable slot.
	 */
	private Drawable clearIcon;
	/**
	 * Mirrors the last focus callback, so text edits made without focus never show the icon.
	 */
	private boolean hasFocus;

	public ClearEditText(Context context) {

		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initClearIcon(context);
	}

	private void initClearIcon(Context context) {

		// Gets the right icon in the compound drawables
		clearIcon = getCompoundDrawables()[2];

		if (clearIcon == null) {
			clearIcon = context.getResources().getDrawable(
					AppResources.DrawableRes.kc_pcr_arrow_delete);
		}

		// setCompoundDrawables draws with the drawable's own bounds, so without these the icon
		// would have zero size.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
				clearIcon.getIntrinsicHeight());

		setClearIconVisible(false);

		setOnFocusChangeListener(this);

		addTextChangedListener(this);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_UP) {

			if (getCompoundDrawables()[2] != null) {

				// Tap landed on the right compound drawable area
				boolean tapped = event.getX() > (getWidth()
						- getTotalPaddingRight())
						&& (event.getX() < ((getWidth() - getPaddingRight())));

				if (tapped) {

					// Emptying the text calls onTextChanged, which hides the icon while the field
					// is focused.
					this.setText("");
				}
			}
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		this.hasFocus = hasFocus;
		if (hasFocus) {

			setClearIconVisible(getText().length() > 0);

		} else {

			setClearIconVisible(false);
		}
	}

	protected void setClearIconVisible(boolean visible) {

		Drawable right = visible ? clearIcon : null;

		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (hasFocus) {

			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	public void startShakeAnimation() {
		this.setAnimation(createShakeAnimation(5));
	}

	/**
	 * Moves the view from 0 to 10 pixels along x, and the cycle interpolator swings it back and
	 * forth counts times over 1000 ms, so 5 gives cycles of 200 ms each.
	 */
	public static Animation createShakeAnimation(int counts) {
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0,
				0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);

		return translateAnimation;
	}

}
