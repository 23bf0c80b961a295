/*
 * Uses showState to switch between a login form and a menu of my orders and my needs. A login
 * sends the name and password to the server in the background. On a non-empty answer it stores
 * that answer as AppShareData.userId and redraws. The menu buttons open MyListActivity in orders
 * or needs mode.
 */
package tsou.lib.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import luki.base.AppException;
import tsou.lib.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouActivity;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.HelpClass;
import tsou.lib.util.ServersPort;
import tsou.lib.util.ToastShow;

/** The personal area: the login form until a user is logged in, then my orders and my needs. */
public class PersonalActivity extends TsouActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal);
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.my_orders).setOnClickListener(this);
		findViewById(R.id.my_needs).setOnClickListener(this);
		showState();
	}

	private void showState() {
		// Both views are set on every call, one always opposite the other.
		findViewById(R.id.login_form).setVisibility(isUserLogin() ? GONE : VISIBLE);
		findViewById(R.id.personal_menu).setVisibility(isUserLogin() ? VISIBLE : GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.login_btn) {
			login(((TextView) findViewById(R.id.login_name)).getText().toString(),
					((TextView) findViewById(R.id.login_pwd)).getText().toString());
		} else {
			// Any click other than login comes from a menu button. ExtraOrders is true only for
			// my_orders, and the button's text becomes the title.
			startActivity(new Intent(this, MyListActivity.class).putExtra("ExtraOrders", v.getId() == R.id.my_orders)
					.putExtra("ExtraTitle", ((Button) v).getText().toString()));
		}
	}

	/** The server answers the user's id for a right pair, nothing for a wrong one. */
	private void login(String name, String password) {
		if (HelpClass.isEmpty(name) || HelpClass.isEmpty(password)) {
			ToastShow.getInstance(this).show(R.string.login_empty);
			return;
		}
		new AsyncTask<String, Void, String>() {
			@Override
			protected String doInBackground(String... params) {
				try {
					// Receives the pair through execute's varargs, name first.
					return Protocol.getInstance(mContext).getJsonData(ServersPort.getInstance().User_Login(params[0], params[1]));
				} catch (AppException e) {
					e.printStackTrace();
					// A failed request yields "", which onPostExecute reports as a login error. A
					// blank body does the same, because Protocol trims it to "".
					return "";
				}
			}

			@Override
			protected void onPostExecute(String userId) {
				if (HelpClass.isEmpty(userId)) {
					ToastShow.getInstance(mContext).show(R.string.login_error);
				} else {
					AppShareData.userId = userId;
					showState();
				}
			}
		}.execute(name, password);
	}
}
