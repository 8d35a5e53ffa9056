/*
 * Fetches the current user's config list through UserApi, with cache settings set in prepare.
 */
package app.userconfig;

import com.teltador.melnolia.appbase.biz.user.pojo.UserConfigInfo;
import com.teltador.network.respon.HttpResponse;

import app.account.AccountManager;
import app.api2.UserApi;
import network.http.ApiRepository;

import java.util.List;

import retrofit2.Call;

public final class UserConfigRequest extends ApiRepository<List<UserConfigInfo>> {

  @Override
  public void prepare() {
    config.cacheExpireSeconds = 60000;
    // Prefixing the key with the uid keeps each account's cached configs apart.
    config.cacheKey = AccountManager.INSTANCE.getUid() + "-ProGetUserConfig";
  }

  @Override
  public Call<HttpResponse<List<UserConfigInfo>>> createCall() {
    return getService(UserApi.class).getUserConfigs();
  }

}
