// Stand-in for the user plugin's screens: the user centre and messages are a plain title, the login
// screen (and the user centre while signed out) signs the mall server's user in through UserManager,
// and the pay password screen answers the typed password.
package com.pridelio.mall.userPlugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pridelio.http.HttpApi;
import com.pridelio.mall.user.UserApi;
import com.pridelio.mall.user.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserPluginActivity extends Activity {
    static final String MAIN = "用户中心";
    static final String LOGIN = "登录";
    static final String PAY_PASSWORD = "支付密码";
    static final String MESSAGE = "消息";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String screen = getIntent().getStringExtra("screen");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setId(android.R.id.title);
        title.setText(screen);
        layout.addView(title);
        EditText edit = new EditText(this);
        edit.setId(android.R.id.edit);
        Button button = new Button(this);
        button.setId(android.R.id.button1);
        button.setText("确定");
        if (LOGIN.equals(screen) || MAIN.equals(screen) && !UserManager.getInstance().isLogin()) {
            button.setText(LOGIN);
            button.setOnClickListener(v -> signIn());
            layout.addView(button);
        } else if (PAY_PASSWORD.equals(screen)) {
            button.setOnClickListener(v -> {
                setResult(RESULT_OK, new Intent().putExtra("payPwd", edit.getText().toString()));
                finish();
            });
            layout.addView(edit);
            layout.addView(button);
        }
        setContentView(layout);
    }

    private void signIn() {
        HttpApi.get(UserApi.class).getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    UserManager.getInstance().login(response.getData());
                    finish();
                }, throwable -> Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show());
    }
}
