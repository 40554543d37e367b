package unnamed;

import androidx.fragment.app.Fragment;

/** Base fragment of the presenter-driven screens: C is the presenter, P the view it drives. */
public abstract class BaseMvpFragment<C, P> extends Fragment {
}
