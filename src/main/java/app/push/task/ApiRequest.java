/*
 * Base for a push-service request. The constructor stores the method name and the message entity
 * and looks up the registry entry for that name. Subclasses decide in onResult what to do with an
 * error or a result, and notifyCallback passes these on only once a callback has been set.
 */
package app.push.task;

import com.hihonor.push.framework.aidl.IMessageEntity;
import com.hihonor.push.framework.aidl.entity.RequestHeader;
import com.hihonor.push.sdk.common.data.ApiException;

/**
 * Api 请求数据抽象
 */
public abstract class ApiRequest<TResult>
{
    public ApiCallback<TResult> callback; // 请求回调
    public final ApiInfoRegistry transport; //  api_id 注册表
    // AIDL 请求报文头
    public RequestHeader requestHeader;
    public final String methodName;

    public final IMessageEntity entity;

    public ApiRequest(String methodName, IMessageEntity entity)
    {
        this.methodName = methodName;
        this.entity = entity;
        transport = ApiInfoRegistry.lookup(methodName);
    }

    // 结果回调
    public final void notifyCallback(ApiException exception, Object obj)
    {
        if (callback != null)
        {
            onResult(exception, obj);
        }
    }

    public abstract void onResult(ApiException exception, Object obj);

}
