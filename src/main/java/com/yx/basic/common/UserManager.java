/*
 * Keeps the saved list of logged-in accounts and which one is current, falling back to a visitor
 * user when none is logged in. The list is loaded from encrypted storage at construction and
 * rewritten asynchronously on each change through saveUsers. Every UserInfo in the list gets the
 * same update listener, so changes to the current user's state republish a state event on the app
 * bus. Mutating methods are synchronized on the manager.
 */
package com.yx.basic.common;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.utils.log.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.listener.Destroyable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import com.yx.basic.base.SchedulerProvider;
import app.util2.GsonHolder;

public class UserManager implements Destroyable {
  protected interface UserUpdateListener {
    void onUserUpdate(UserInfo userInfo);
  }

  /**
   * Event posted on the bus. It always reads the manager's current user when asked, not a copy
   * taken when it was posted.
   */
  public class UserState {
    public UserInfo getUser() {
      return UserManager.this.getCurrentUser();
    }

    UserState() {
    }

    public boolean isVisitor() {
      return false;
    }
  }

  private final UserUpdateListener userUpdateListener;
  /**
   * Most recent account first; index 0 is the one getCurrentUser tries first.
   */
  private List<UserInfo> userList = new ArrayList<>();
  private EncryptedStorage store;
  /**
   * Created lazily and reused, so every fallback returns the same visitor instance.
   */
  private UserInfo visitorUser;
  private UserInfo currentUser;
  private final VisitorState visitorState = new VisitorState(this);
  private final UserState userState = new UserState();

  protected UserManager() {
    this.userUpdateListener = this::onUserUpdated;
    store = new EncryptedStorage("user_info_record");
    String userJson;
    try {
      // A parse failure is logged and the manager starts with the accounts added so far.
      if (!TextUtils.isEmpty(userJson = store.getSecureString("key_user_info_list_v2"))) {
        AppLogger.logVerbose("UserManager", "init userList:" + userJson);
        List<UserInfo> list = GsonHolder.getGson().fromJson(userJson, new TypeToken<List<UserInfo>>() {
        }.getType());
        for (UserInfo u : list) {
          u.setOnUserUpdateListener(userUpdateListener);
          userList.add(u);
        }
      }
    } catch (Exception e) {
      AppLogger.logError("UserManager", e.toString());
    }
  }

  private synchronized void onUserUpdated(UserInfo user) {
    if (currentUser == user) {
      // A current user who is still a visitor or still logged in only gets a plain userState
      // event. A logged-out user is dropped, a new current user is picked, and visitorState
      // signals the change.
      if (currentUser.isVisitor() || currentUser.isLogin()) {
        postLoginState(false);
      } else {
        // this user is not login, release login state.
        this.currentUser = null;
        // try get another login with login state.
        currentUser = getCurrentUser();
        postLoginState(true);
      }
    }
    // Saves on every update, even when the updated user is not the current one.
    saveUsers();
  }

  private static void logSaveResult(Boolean result) throws Throwable {
    AppLogger.logVerbose("UserManager", "save result = " + result);
  }

  private void saveUserList(ObservableEmitter<? super Boolean> s) throws Throwable {
    try {
      // The lock makes the JSON a consistent snapshot even though this runs on the io scheduler.
      // An empty list removes the key instead of storing "[]".
      synchronized (this) {
        if (!userList.isEmpty()) {
          String json = GsonHolder.getGson().toJson(userList);
          AppLogger.logVerbose("UserManager", "save userList:" + json);
          store.putSecureString("key_user_info_list_v2", json);
        } else {
          store.removeKey("key_user_info_list_v2");
        }
      }
    } catch (Exception e) {
      AppLogger.logError("UserManager", e.toString());
    }
    // Emits true even when writing failed, so logSaveResult does not reflect write errors.
    s.onNext(true);
    s.onComplete();
  }

  // Posts the state event whose isVisitor() is true when the current user has changed.
  private void postLoginState(boolean currentStateChanged) {
    if (currentStateChanged) {
      SingleManager.getRxBus().post(visitorState);
    } else {
      SingleManager.getRxBus().post(userState);
    }
  }

  public synchronized void login2(LoginResponse loginResponse, boolean fullLogin) {
    AppLogger.logVerbose("UserManager", "login2");
    UserInfo userInfo = new UserInfo(loginResponse, fullLogin);
    userInfo.setOnUserUpdateListener(userUpdateListener);
    currentUser = userInfo;
    if (!userList.isEmpty()) {
      Iterator<UserInfo> iterator = userList.iterator();
      while (iterator.hasNext()) {
        // Every earlier entry with the same XUid is removed, so a repeated login replaces the old
        // record and moves it to the front.
        if (iterator.next().getXUid() == userInfo.getXUid()) {
          iterator.remove();
        }
      }
    }
    userList.add(0, userInfo);
    saveUsers();
    postLoginState(true);
  }

  @Override
  public void destroy() {
    AppLogger.logVerbose("UserManager", "destroy");
    saveUsers();
  }

  public synchronized UserInfo getCurrentUser() {
    // Index 0 is used only if it is logged in. Later entries are not searched, so the visitor can
    // come back while other logged-in accounts are still saved.
    if (this.currentUser == null) {
      if (!userList.isEmpty()) {
        UserInfo userInfo = userList.get(0);
        if (userInfo.isLogin()) {
          currentUser = userInfo;
        }
      }
      if (currentUser == null) {
        if (visitorUser == null) {
          visitorUser = new UserInfo(true);
        }
        currentUser = visitorUser;
      }
    }
    return currentUser;
  }

  public synchronized void setCurrentUser(UserInfo selectedAccount) {
    AppLogger.logVerbose("UserManager", "login3");
    // Visitors are never put in the saved list. Choosing the current user again does nothing and
    // posts no event.
    if (selectedAccount.isVisitor()) return;
    if (currentUser == selectedAccount) return;
    userList.remove(selectedAccount);
    userList.add(0, selectedAccount);
    currentUser = selectedAccount;
    saveUsers();
    postLoginState(true);
  }

  public synchronized List<UserInfo> getUserList() {
    AppLogger.logVerbose("UserManager", "getUserList");
    // Returns a copy so callers can iterate without holding the lock.
    return new ArrayList<>(userList);
  }

  protected void saveUsers() {
    AppLogger.logVerbose("UserManager", "save");
    // Runs the write on the io scheduler, so this returns before storage is updated.
    Observable.create(this::saveUserList)
        .subscribeOn((SchedulerProvider.io())).subscribe(UserManager::logSaveResult);
  }

  public synchronized void deleteUser(UserInfo userInfo) {
    AppLogger.logVerbose("UserManager", "delete");
    if (userInfo.isVisitor()) return;
    if (currentUser == userInfo) {
      currentUser = null;
    }
    userList.remove(userInfo);
    saveUsers();
    // A new current user is picked and an event posted only when the deleted account was current.
    if (currentUser == null) {
      currentUser = getCurrentUser();
      postLoginState(true);
    }
  }

  public synchronized void login(LoginResponse loginResponse) {
    AppLogger.logVerbose("UserManager", "login1");
    // A plain login always passes false for fullLogin.
    login2(loginResponse, false);
  }
}
