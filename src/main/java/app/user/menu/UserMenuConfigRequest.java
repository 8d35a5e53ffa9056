/*
 * Supplies ApiRepository with the Retrofit call, taken from the UserApi service, that fetches the
 * user's menu config items wrapped in an HttpResponse.
 */
package app.user.menu;

import app.api2.UserApi;
import com.teltador.melnolia.appbase.biz.config.menuconfig.UserMenuConfigItem;
import com.teltador.network.respon.HttpResponse;
import network.http.ApiRepository;

import java.util.List;

import retrofit2.Call;

public final class UserMenuConfigRequest extends ApiRepository<List<UserMenuConfigItem>> {
    @Override
    public Call<HttpResponse<List<UserMenuConfigItem>>> createCall() {
        return getService(UserApi.class).getUserMenuConfigs();
    }
}
