/*
 * Keeps the signed-in user behind a shared static instance and passes changes out to observers.
 * login and logout set the field and then notify. refresh fetches the profile and goes through
 * login. Being signed in simply means the user field is not null.
 */
package com.pridelio.mall.user;

import com.pridelio.http.HttpApi;
import com.pridelio.mall.http.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the signed-in user and tells the registered observers of every change.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private final List<UserObserver> observers = new ArrayList<>();
    private UserBean user;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return user != null;
    }

    public UserBean get() {
        return user;
    }

    /**
     * Signs the user in, or replaces the signed-in user's data.
     */
    public void login(UserBean user) {
        this.user = user;
        // Iterates a copy, so an observer may register or unregister during its callback without
        // breaking the loop. Calling login again with the same user still notifies.
        for (UserObserver observer : new ArrayList<>(observers)) {
            observer.onChange(user);
        }
    }

    public void logout() {
        user = null;
        for (UserObserver observer : new ArrayList<>(observers)) {
            observer.onDelete();
        }
    }

    /**
     * Reloads the signed-in user's profile from the server.
     */
    public void refresh() {
        if (!isLogin()) {
            return;
        }
        HttpApi.get(UserApi.class).getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Checked again because logout may run while the request is in flight; without
                    // it, a late response would sign the user back in. A failed request changes
                    // nothing.
                    if (response.isSuccess() && isLogin()) {
                        login(response.getData());
                    }
                }, throwable -> {
                });
    }

    public void register(UserObserver observer) {
        observers.add(observer);
    }

    public void unregister(UserObserver observer) {
        observers.remove(observer);
    }
}
