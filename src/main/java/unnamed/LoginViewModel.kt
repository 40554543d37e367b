/*
 * Holds no state or logic; the login fragment obtains it through ViewModelProviders.
 */
package unnamed

import androidx.lifecycle.ViewModel

class LoginViewModel: ViewModel() {

}
