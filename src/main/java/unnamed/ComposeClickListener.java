package unnamed;

import android.view.View;

import com.squareup.otto.Bus;

/**
 * Click on the drawer's profile image: asks for the sign-in page to add an account.
 */
public class ComposeClickListener implements View.OnClickListener {

    private Bus bus;

    public ComposeClickListener(Bus bus) {
        this.bus = bus;
    }

    @Override
    public void onClick(View v) {
        bus.post(new AddAccountEvent());
    }
}
