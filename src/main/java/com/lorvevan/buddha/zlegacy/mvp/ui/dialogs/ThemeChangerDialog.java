/*
 * Lets the user pick one of three themes: default, dark or OLED. Each theme's row shows three
 * swatches read from that theme's style through colorPrimary, colorPrimaryDark and colorAccent. A
 * tap on a row passes index 0, 1 or 2 to ThemeUtils.setTheme, dismisses the dialog and recreates
 * the host activity. All views are bound in onCreateView before any listener or swatch is set.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.dialogs;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

import unnamed.BaseDialogFragment;
import unnamed.ThemeUtils;

public class ThemeChangerDialog extends BaseDialogFragment {
    @BindView(R.id.theme_default)
    LinearLayout themeDefault;
    @BindView(R.id.default_primary)
    ImageView defaultPrimary;
    @BindView(R.id.default_secondary)
    ImageView defaultSecondary;
    @BindView(R.id.default_accent)
    ImageView defaultAccent;

    @BindView(R.id.theme_dark)
    LinearLayout themeDark;
    @BindView(R.id.dark_primary)
    ImageView darkPrimary;
    @BindView(R.id.dark_secondary)
    ImageView darkSecondary;
    @BindView(R.id.dark_accent)
    ImageView darkAccent;

    @BindView(R.id.theme_oled)
    LinearLayout themeOled;
    @BindView(R.id.oled_primary)
    ImageView oledPrimary;
    @BindView(R.id.oled_secondary)
    ImageView oledSecondary;
    @BindView(R.id.oled_accent)
    ImageView oledAccent;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ThemeChangerDialog() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_theme_changer, container, false);
        // Binding comes first, because every listener and swatch below writes to the bound fields.
        ButterKnife.bind(this, view);

        // Default theme
        themeDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is an inherited field. setTheme runs before dismiss and recreate, so the
                // choice is passed on before the activity is rebuilt.
                ThemeUtils.setTheme(context, 0);
                dismiss();
                // dismiss commits its fragment transaction asynchronously, so getActivity still
                // returns the host at this point.
                getActivity().recreate();
            }
        });
        // obtainStyledAttributes with a style resource reads from that style, not the active
        // theme, so each swatch shows its own theme's colors. Index 0 is the only attribute
        // requested, and a color value comes back as a ColorDrawable.
        TypedArray defaultPrimaryAttrs = getActivity().getTheme().obtainStyledAttributes(R.style.AppTheme_Default, new int[]{R.attr.colorPrimary});
        defaultPrimary.setImageDrawable(defaultPrimaryAttrs.getDrawable(0));
        TypedArray defaultSecondaryAttrs = getActivity().getTheme().obtainStyledAttributes(R.style.AppTheme_Default, new int[]{R.attr.colorPrimaryDark});
        defaultSecondary.setImageDrawable(defaultSecondaryAttrs.getDrawable(0));
        TypedArray defaultAccentAttrs = getActivity().getTheme().obtainStyledAttributes(R.style.AppTheme_Default, new int[]{R.attr.colorAccent});
        defaultAccent.setImageDrawable(defaultAccentAttrs.getDrawable(0));

        // Dark theme
        themeDark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 selects the dark theme; the same order of steps as the default row
                // applies.
                ThemeUtils.setTheme(context, 1);
                dismiss();
                getActivity().recreate();
            }
        });
        // Same lookup as the default swatches, read from AppTheme_Dark instead.
        TypedArray darkPrimaryAttrs = getActivity().getTheme().obtainStyledAttributes(R.style.AppTheme_Dark, new int[]{R.attr.colorPrimary});
        darkPrimary.setImageDrawable(darkPrimaryAttrs.getDrawable(0));
        TypedArray darkSecondaryAttrs = getActivity().getTheme().obtainStyledAttributes(R.style.AppTheme_Dark, new int[]{R.attr.colorPrimaryDark});
        darkSecondary.setImageDrawable(darkSecondaryAttrs.getDrawable(0));
        TypedArray darkAccentAttrs = getActivity().getTheme().obtainStyledAttributes(R.style.AppTheme_Dark, new int[]{R.attr.colorAccent});
        darkAccent.setImageDrawable(darkAccentAttrs.getDrawable(0));

        // OLED theme
        themeOled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 selects the OLED theme, with the same store, dismiss, recreate order.
                ThemeUtils.setTheme(context, 2);
                dismiss();
                getActivity().recreate();
            }
        });
        // Same lookup again, read from AppTheme_OLED.
        TypedArray oledPrimaryAttrs = getActivity().getTheme().obtainStyledAttributes(R.style.AppTheme_OLED, new int[]{R.attr.colorPrimary});
        oledPrimary.setImageDrawable(oledPrimaryAttrs.getDrawable(0));
        TypedArray oledSecondaryAttrs = getActivity().getTheme().obtainStyledAttributes(R.style.AppTheme_OLED, new int[]{R.attr.colorPrimaryDark});
        oledSecondary.setImageDrawable(oledSecondaryAttrs.getDrawable(0));
        TypedArray oledAccentAttrs = getActivity().getTheme().obtainStyledAttributes(R.style.AppTheme_OLED, new int[]{R.attr.colorAccent});
        oledAccent.setImageDrawable(oledAccentAttrs.getDrawable(0));
        return view;
    }

}
