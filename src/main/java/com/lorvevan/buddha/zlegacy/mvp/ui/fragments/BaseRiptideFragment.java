/*
 * Declares an abstract MVP base fragment, typed by a RiptidePresenter and RiptideView pair, that
 * adds only a coordinatorLayout field for subclasses to have bound.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.lorvevan.buddha.R;

import unnamed.BaseMvpFragment;
import unnamed.RiptidePresenter;
import unnamed.RiptideView;

/** Base fragment that binds the layout's CoordinatorLayout. */
public abstract class BaseRiptideFragment<C extends RiptidePresenter<P>, P extends RiptideView> extends BaseMvpFragment<C, P> {

    /**
     * Bound as optional, so it stays null when a subclass layout has no view with this id.
     */
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

}
