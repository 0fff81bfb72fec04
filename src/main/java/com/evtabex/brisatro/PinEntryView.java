/*
 * Provides a PIN or code entry widget made of a row of digit boxes backed by one hidden EditText
 * that receives the keystrokes. The constructor reads styled attributes into fields, then
 * createDigitViews adds one DigitView per digit followed by the EditText. Children 0 to digits-1
 * are therefore boxes, and child index digits is the input field. A TextWatcher on the EditText
 * copies each character, or the mask, into the boxes and sets their selected state, which drives
 * the accent underline. It also reports the length and the full PIN to the listener. Layout,
 * save/restore and touch handling all rely on this child order.
 */
package com.evtabex.brisatro;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.brisatro.myzio.android.R;

public class PinEntryView extends ViewGroup {
    /**
     * Kept here rather than passed to super, because the callback is fired from the hidden
     * EditText's focus changes with this view as the source.
     */
    private View.OnFocusChangeListener focusChangeListener;

    /**
     * onLengthChanged fires on every text change; onPinEntered fires only when the length reaches
     * the digit count.
     */
    public interface PinEntryListener {
        void onPinEntered(String pin);
        void onLengthChanged(int currentLength);
    }

    private PinEntryListener pinEntryListener;

    private EditText editText;

    private int digits;

    private int digitWidth = 0;
    private int digitHeight = 0;
    private int digitSpacing;
    private int digitBackground;
    private int digitTextSize;
    private int digitTextColor = 0;
    private int digitElevation;

    /**
     * Accent modes: 1 selects every box while focused, 2 selects only the box at the next input
     * position, and any other value selects none.
     */
    private int accentType;
    private int accentWidth;
    private int accentColor;
    /**
     * When false, DigitView draws its underline whether or not the box is selected.
     */
    private boolean accentRequiresFocus;

    /**
     * A non-empty mask is shown in place of each character; an empty mask shows the actual
     * characters.
     */
    private String mask = "*";

    private int inputType;

    public int getAccentColor() {
        return accentColor;
    }

    public boolean getAccentRequiresFocus() {
        return accentRequiresFocus;
    }

    public int getAccentType() {
        return accentType;
    }

    public int getAccentWidth() {
        return accentWidth;
    }

    public int getDigitBackground() {
        return digitBackground;
    }

    public int getDigitElevation() {
        return digitElevation;
    }

    public int getDigitHeight() {
        return digitHeight;
    }

    public int getDigitSpacing() {
        return digitSpacing;
    }

    public int getDigitTextColor() {
        return digitTextColor;
    }

    public int getDigitTextSize() {
        return digitTextSize;
    }

    public int getDigitWidth() {
        return digitWidth;
    }

    public int getDigits() {
        return digits;
    }

    public int getInputType() {
        return inputType;
    }

    public String getMask() {
        return mask;
    }

    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    public PinEntryListener getPinEntryListener() {
        return pinEntryListener;
    }

    /**
     * Returns the hidden field's live Editable; editing it runs the TextWatcher just as typing
     * does.
     */
    public Editable getText() {
        return editText.getText();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset;
        for (int i = 0; i < digits; i++) {
            View child = getChildAt(i);
            // Both branches equal i times (digitWidth + digitSpacing): with width 50 and spacing
            // 20, box 2 starts at 100 + 40 = 140 and box 0 at 0.
            offset = i > 0 ? (digitWidth * i) + (digitSpacing * i) : digitWidth * i;
            // Each box is shifted right by the full elevation and down by half of it, leaving room
            // for the shadow that onMeasure adds around the row.
            child.layout((offset) + getPaddingLeft() + digitElevation,
                    getPaddingTop() + digitElevation/2,
                    offset + getPaddingLeft() + digitElevation + digitWidth,
                    getPaddingTop() + digitElevation/2 + digitHeight);
        }
        // The EditText at index digits is given a 1-pixel-wide strip at the left edge, so it stays
        // focusable without being seen.
        View child = getChildAt(digits);
        child.layout(0, 0, 1, getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row width is boxes plus the gaps between them, for example 4 digits of 50 with spacing
        // 20 gives 200 + 60 = 260; padding and twice the elevation are added on each axis.
        int size = (digitWidth * digits) + (digitSpacing * (digits - 1));
        setMeasuredDimension(getPaddingLeft() + size + getPaddingRight() + digitElevation * 2, getPaddingTop() + digitHeight + getPaddingBottom() + digitElevation * 2);
        // Children are measured with the height forced to exactly this view's measured height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(size, heightMeasureSpec);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState below.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Setting the text runs the TextWatcher, so the boxes and listener are refreshed from the
        // restored value; the cursor goes to the end.
        editText.setText(savedState.text);
        editText.setSelection(savedState.text.length());
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.text = editText.getText().toString();
        return savedState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press anywhere on the view focuses the hidden field and opens the soft keyboard;
        // returning true claims the rest of the gesture.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
                return true;
            default: return super.onTouchEvent(event);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        focusChangeListener = l;
    }

    public void setPinEntryListener(PinEntryListener pinEntryListener) {
        this.pinEntryListener = pinEntryListener;
    }

    public void setText(CharSequence text) {
        // Text longer than the digit count is cut, so "123456" with 4 digits becomes "1234"; a
        // null argument throws.
        if (text.length() > digits){
            text = text.subSequence(0, digits);
        }
        editText.setText(text);
    }

    public PinEntryView(Context context){
        this(context, null);
    }

    public PinEntryView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    /**
     * Inner class that reads the outer view's accent settings; the paint colour is taken from
     * accentColor once, when the box is created.
     */
    public class DigitView extends AppCompatTextView {
        private Paint paint;

        public DigitView(Context context){
            this(context, null);
        }

        public DigitView(Context context, AttributeSet attrs){
            this(context, attrs, 0);
        }

        public DigitView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(accentColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Draws an accentWidth-high bar along the bottom edge when the box is selected or when
            // focus is not required.
            if (isSelected() || !accentRequiresFocus){
                canvas.drawRect(0, getHeight() - accentWidth, getWidth(), getHeight(), paint);
            }
        }
    }

    /**
     * Must run after the constructor has read all attributes, since digits, sizes, colours and
     * inputType are used here.
     */
    private void createDigitViews(){
        for (int i = 0; i < digits; i++){
            final DigitView textView = new DigitView(getContext());
            textView.setWidth(digitWidth);
            textView.setHeight(digitHeight);
            textView.setBackgroundResource(digitBackground);
            textView.setTextColor(digitTextColor);
            textView.setHint(getContext().getString(R.string.hint_digit));
            textView.setHintTextColor(ContextCompat.getColor(getContext(), R.color.color_grey));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitTextSize);
            Typeface font = null;

            // Numeric input uses the regular font and any other input type uses the medium font;
            // the font is loaded from assets separately for each box.
            if (inputType == InputType.TYPE_CLASS_NUMBER)
                font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto_Regular.ttf");
            else
                font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto_Medium.ttf");

            textView.setTypeface(font);

            textView.setGravity(Gravity.CENTER);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                textView.setElevation(digitElevation);
            }

            addView(textView);
        }
        // Invisible input field that receives the actual keystrokes
        editText = new EditText(getContext());
        editText.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        editText.setTextColor(getResources().getColor(android.R.color.transparent));
        editText.setCursorVisible(false);
        // The length filter caps typed input at the number of boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(digits)});
        if (inputType == InputType.TYPE_CLASS_NUMBER){
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        else{
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            |InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS );
        }
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // With 4 digits and accent mode 2, a length of 2 selects box 2, and a full length
                // of 4 selects the last box, 3.
                int length = editText.getText().length();
                for (int i = 0; i < digits; i++){
                    View current = getChildAt(i);
                    current.setSelected(hasFocus
                                    && (accentType == 1 ||
                                    (accentType == 2
                                            && (i == length || (i == digits - 1 && length == digits))
                                    )));
                }
                // Keeping the cursor at the end makes typing append and backspace remove the last
                // character.
                editText.setSelection(length);
                if (focusChangeListener != null){
                    focusChangeListener.onFocusChange(PinEntryView.this, hasFocus);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int current = s.length();
                for (int i = 0; i < digits; i++){
                    if (s.length() > i){
                        // With mask "*" and text "12" on 4 boxes, the boxes show "*", "*", "", "".
                        String text = mask != null && mask.length() != 0 ? mask : String.valueOf(s.charAt(i));
                        ((TextView)getChildAt(i)).setText(text);
                    }
                    else{
                        ((TextView)getChildAt(i)).setText("");
                    }
                    // Selection is updated only while the field has focus; otherwise the boxes
                    // keep their last selected state.
                    if (editText.hasFocus()){
                        View next = getChildAt(i);
                        next.setSelected(accentType == 1 ||
                                (accentType == 2
                                        && (i == current || (i == digits - 1 && current == digits))
                                ));
                    }
                }
                // Typing the last digit fires onLengthChanged and then onPinEntered; clear() fires
                // onLengthChanged(0).
                if (pinEntryListener != null){
                    pinEntryListener.onLengthChanged(current);
                    if (current == digits){
                        pinEntryListener.onPinEntered(s.toString());
                    }
                }
            }
        });
        addView(editText);
    }

    public void clear(){
        editText.setText("");
    }


    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray pinEntryView = getContext().obtainStyledAttributes(attrs, R.styleable.PinEntryView);

        // Defaults are 4 digits, numeric input and accent mode 0; the dimension defaults below are
        // 50dp boxes, 20dp spacing, 15sp text and a 3dp accent.
        digits = pinEntryView.getInt(R.styleable.PinEntryView_numDigits, 4);
        inputType = pinEntryView.getInt(R.styleable.PinEntryView_pinInputType, InputType.TYPE_CLASS_NUMBER);
        accentType = pinEntryView.getInt(R.styleable.PinEntryView_accentType, 0);

        DisplayMetrics display = getResources().getDisplayMetrics();
        // The density-scaled default is cast to int, which drops any fraction of a pixel.
        digitWidth = pinEntryView.getDimensionPixelSize(R.styleable.PinEntryView_digitWidth, (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, display)));
        digitHeight = pinEntryView.getDimensionPixelSize(R.styleable.PinEntryView_digitHeight, (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, display)));
        digitSpacing = pinEntryView.getDimensionPixelSize(R.styleable.PinEntryView_digitSpacing, (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, display)));
        digitTextSize = pinEntryView.getDimensionPixelSize(R.styleable.PinEntryView_digitTextSize, (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, display)));
        accentWidth = pinEntryView.getDimensionPixelSize(R.styleable.PinEntryView_accentWidth, (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, display)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Below API 21 the elevation stays 0, so layout adds no shadow margin.
            digitElevation = pinEntryView.getDimensionPixelSize(R.styleable.PinEntryView_digitElevation, 0);
        }
        Resources.Theme theme = getContext().getTheme();

        TypedValue value = new TypedValue();

        theme.resolveAttribute(android.R.attr.windowBackground, value, true);
        // Without an attribute, the box background is the theme's windowBackground resource.
        digitBackground = pinEntryView.getResourceId(R.styleable.PinEntryView_digitBackground, value.resourceId);

        value = new TypedValue();
        theme.resolveAttribute(android.R.attr.textColorPrimary, value, true);
        digitTextColor = pinEntryView.getColor(R.styleable.PinEntryView_digitTextColor, ContextCompat.getColor(getContext(),R.color.color_primary));

        value = new TypedValue();
        theme.resolveAttribute(R.attr.colorAccent, value, true);
        // The theme accent is loaded from its resource when it resolves to one; otherwise its raw
        // colour data is used.
        accentColor = pinEntryView.getColor(R.styleable.PinEntryView_pinAccentColor, value.resourceId > 0 ? getResources().getColor(value.resourceId) : value.data);


        String maskText = pinEntryView.getString(R.styleable.PinEntryView_mask);
        if (maskText != null) {
            mask = maskText;
        }

        accentRequiresFocus = pinEntryView.getBoolean(R.styleable.PinEntryView_accentRequiresFocus, true);
        // Every value has been copied into fields by now, so the TypedArray can be recycled before
        // the children are built.
        pinEntryView.recycle();
        createDigitViews();
    }

    /**
     * Persists only the entered text alongside the superclass state.
     */
    static class SavedState extends BaseSavedState {
        String text;

        public SavedState(Parcelable superState){
            super(superState);
        }

        /**
         * Reads fields in the same order writeToParcel wrote them: superclass state first, then
         * the text.
         */
        private SavedState(Parcel source){
            super(source);
            text = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(text);
        }

        /**
         * The static CREATOR is required for the framework to rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
