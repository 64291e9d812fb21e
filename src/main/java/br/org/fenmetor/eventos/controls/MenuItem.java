/*
 * A menu row that inflates its own layout of icon, title, badge and auxiliary button, and mirrors
 * each property into a field and into the matching child view. The XML constructor binds the
 * children before it reads the styled attributes, since every setter writes to those views. The
 * code-only constructor reads no attributes, leaving the fields at their initial values and the
 * views as inflated. The icon is shown either as text in lblIcon or as an image in imgIcon, and
 * the icon type chooses which one is visible.
 */
package br.org.fenmetor.eventos.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import br.org.fenmetor.eventos.R;

import com.squareup.picasso.Picasso;

public class MenuItem extends TableRow {

    TextView lblTitle;
    TextView lblBadge;
    TextView lblIcon;
    ImageView imgIcon;
    ImageButton btnAuxCommand;

    String _fawIcon;
    Drawable _iconImage;
    Drawable _auxCommandImage;
    String _menuTitle;
    Integer _badgeCount = 0;
    boolean _showBadge = false;
    boolean _showAuxCommand = false;
    boolean _showSeparator = true;
    int _textColor;

    public enum IconType {
        text,
        image
    }

    /**
     * Starts as text, which matches index 0, the default that init reads for the iconType
     * attribute.
     */
    IconType _iconType = IconType.text;

    public MenuItem(Context context) {
        super(context);
        // The children have to be bound before any setter runs, because every setter dereferences
        // them.
        initControls();
    }

    public MenuItem(Context context, AttributeSet attr) {
        super(context, attr);
        initControls();
        init(attr);
    }

    void initControls(){
        // Inflating with this row as the root attaches the layout's views as its children, so the
        // findViewById calls below can find them.
        inflate(getContext(), R.layout.menu_item,this);
        setClickable(true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        // The minimum height is 60 dp converted to pixels, which is 180 px at density 3.0.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, this.getResources().getDisplayMetrics()));

        lblIcon = findViewById(R.id.lblIcon);
        lblTitle = findViewById(R.id.lblTitle);
        lblBadge = findViewById(R.id.lblBadge);
        imgIcon = findViewById(R.id.imgIcon);
        btnAuxCommand = findViewById(R.id.btnAuxCommand);

        lblTitle.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.roboto_regular));

        lblBadge.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.roboto_bold));
        // Tints the button's own drawable with the theme text color. A later setTextColor call
        // then tints the whole button with the chosen color.
        btnAuxCommand.getDrawable().setColorFilter(ContextCompat.getColor(this.getContext(), R.color.textColor), android.graphics.PorterDuff.Mode.SRC_ATOP);

    }

    public void setAuxCommandClickListener(View.OnClickListener listener){
        btnAuxCommand.setOnClickListener(listener);
    }

    void init(AttributeSet attr) {
        // Attributes missing from the XML fall back to the default passed in each read, and the
        // TypedArray is recycled once all values have been copied.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attr, R.styleable.MenuItem);

        setFawIcon(typedArray.getString(R.styleable.MenuItem_fawIcon));
        setMenuTitle(typedArray.getString(R.styleable.MenuItem_menuTitle));
        setShowBadge(typedArray.getBoolean(R.styleable.MenuItem_showBadge, false));
        setBadgeCount(typedArray.getInt(R.styleable.MenuItem_badgeCount,0));
        setShowAuxCommandButton(typedArray.getBoolean(R.styleable.MenuItem_showAuxCommandButton, false));
        setShowSeparator(typedArray.getBoolean(R.styleable.MenuItem_showSeparator, true));
        setIconImage(typedArray.getDrawable(R.styleable.MenuItem_iconImage));
        setAuxCommandImage(typedArray.getDrawable(R.styleable.MenuItem_auxCommandImage));
        // The attribute's integer is used as the enum ordinal, so 0 means text and 1 means image;
        // any other value throws ArrayIndexOutOfBoundsException.
        setIconType(IconType.values()[typedArray.getInt(R.styleable.MenuItem_iconType, 0)]);
        setTextColor(typedArray.getColor(R.styleable.MenuItem_textColor, ContextCompat.getColor(this.getContext(), R.color.textColor)));

        typedArray.recycle();
    }

    public void setTextColor(int color) {
        _textColor = color;
        lblTitle.setTextColor(color);
        lblIcon.setTextColor(color);
        // SRC_ATOP paints the color only where the image is opaque, so an icon keeps its shape but
        // is drawn in a single color.
        imgIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);
        btnAuxCommand.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);

    }

    public int getTextColor() {
        return _textColor;
    }

    public Drawable getAuxCommandImage() {
        return _auxCommandImage;
    }

    public void setAuxCommandImage(Drawable image) {
        _auxCommandImage = image;

        if (image!=null) {
            btnAuxCommand.setImageDrawable(image);
        } else {
            // Clearing with a null bitmap leaves the button empty when no image is given.
            btnAuxCommand.setImageBitmap(null);
        }
    }

    public boolean getShowAuxCommandButton() {
        return _showAuxCommand;
    }

    public void setShowAuxCommandButton(boolean value) {
        _showAuxCommand = value;
        if (value) {
            btnAuxCommand.setVisibility(VISIBLE);
        } else {
            // INVISIBLE still reserves the button's space, so showing or hiding it does not move
            // the other views in the row.
            btnAuxCommand.setVisibility(INVISIBLE);
        }
    }

    public void setFawIcon(String faw) {
        _fawIcon = faw;
        lblIcon.setText(faw);
    }

    public String getFawIcon() {
        return _fawIcon;
    }

    public void setMenuTitle(String caption) {
        _menuTitle = caption;
        lblTitle.setText(caption);
    }

    public String getMenuTitle() {
        return _menuTitle;
    }

    public void setBadgeCount(Integer value) {
        _badgeCount = value;
        // The badge shows the number as plain text, so 12 is shown as "12"; passing a null Integer
        // throws NullPointerException.
        lblBadge.setText(value.toString());
    }

    public Integer getBadgeCount() {
        return _badgeCount;
    }

    public void setShowBadge(boolean value) {
        _showBadge = value;
        if (value) {
            lblBadge.setVisibility(VISIBLE);
        } else {
            lblBadge.setVisibility(INVISIBLE);
        }
    }

    public boolean getShowBadge() {
        return _showBadge;
    }

    public void setShowSeparator(boolean value) {
        _showSeparator = value;
        if (value) {
            // The separator is drawn as the row's background, so turning it off also removes any
            // other background set on the row.
            setBackgroundResource(R.drawable.menu_item_separator);
        } else {
            setBackground(null);
        }
    }

    public boolean getShowSeparator() {
        return _showSeparator;
    }

    public Drawable getIconImage() {
        return _iconImage;
    }

    public void setIconImage(Drawable image) {
        _iconImage = image;

        if (image!=null) {
            imgIcon.setImageDrawable(image);
        } else {
            imgIcon.setImageBitmap(null);
        }
    }

    public void setIconType(IconType iconType) {
        _iconType = iconType;
        // Any type other than text shows the image view and fully removes the text icon from the
        // layout.
        if (iconType == IconType.text) {
            lblIcon.setVisibility(VISIBLE);
            imgIcon.setVisibility(GONE);
        } else {
            lblIcon.setVisibility(GONE);
            imgIcon.setVisibility(VISIBLE);
        }
    }


    public void setIconFromUrl(String url) {
        // Picasso loads the image asynchronously into imgIcon. This does not update _iconImage or
        // the icon type, so the image is visible only while the icon type is image.
        Picasso.get().load(url).into(imgIcon);
    }


}
