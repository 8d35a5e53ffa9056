// Stand-in for the NetEase IM SDK (not served by any registry): in-memory IM behind every service (per-account message stores, recent contacts, observers)
package com.netease.nimlib.sdk.stub;

import android.os.Handler;
import android.os.Looper;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ImStubEngine implements MsgService, MsgServiceObserve, AuthService, AuthServiceObserver,
        SdkLifecycleObserver, SignallingService, SignallingServiceObserver {
    private static final ImStubEngine INSTANCE = new ImStubEngine();
    private static Handler mainHandler;

    private static final class Store {
        final List<IMMessage> messages = new ArrayList<>();
        final Map<String, RecentContact> contacts = new LinkedHashMap<>();
    }

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Store> stores = new HashMap<>();
    private final Map<String, ArrayList<ChannelCommonEvent>> offlineSignals = new HashMap<>();
    private final Map<String, ChannelType> channels = new HashMap<>();
    private final Map<String, List<Observer<?>>> observers = new HashMap<>();
    private String account;
    private String cacheAccount;
    private String chatting;
    private boolean initDone;
    private long seq = 1;
    private MsgAttachmentParser parser;
    private IMMessageFilter filter;
    private ImStubServer.Listener listener;

    private ImStubEngine() {
    }

    public static ImStubEngine get() {
        return INSTANCE;
    }

    /**
     * With no main looper, as on a plain JVM, observer callbacks run at once on the calling
     * thread; the SDK delivers them on the main thread.
     */
    static void onMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null || Looper.myLooper() == main) {
            r.run();
        } else {
            post(r);
        }
    }

    private static synchronized void post(Runnable r) {
        if (Looper.getMainLooper() == null) {
            r.run();
            return;
        }
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }

    private synchronized void reg(String key, Observer<?> o, boolean register) {
        List<Observer<?>> list = observers.computeIfAbsent(key, k -> new ArrayList<>());
        list.remove(o);
        if (register) list.add(o);
    }

    @SuppressWarnings("unchecked")
    private void emit(String key, Object value) {
        List<Observer<?>> list;
        synchronized (this) {
            list = new ArrayList<>(observers.getOrDefault(key, Collections.emptyList()));
        }
        if (list.isEmpty()) return;
        onMain(() -> {
            for (Observer<?> o : list) ((Observer<Object>) o).onEvent(value);
        });
    }

    private Store store(String owner) {
        return stores.computeIfAbsent(owner, k -> new Store());
    }

    private synchronized Store current() {
        String me = currentAccount();
        return me == null ? new Store() : store(me);
    }

    public synchronized String currentAccount() {
        return account != null ? account : cacheAccount;
    }

    private RecentContact put(Store s, IMMessage m, int unread) {
        removeUuid(s, m.getUuid());
        s.messages.add(m);
        RecentContact c = s.contacts.get(m.getSessionId());
        if (c == null) {
            c = new RecentContact(m.getSessionId());
            s.contacts.put(m.getSessionId(), c);
        }
        if (c.getRecentMessageId() == null || m.getTime() >= c.getTime() || m.getUuid().equals(c.getRecentMessageId())) c.update(m);
        c.setUnreadCount(c.getUnreadCount() + unread);
        return c;
    }

    private static IMMessage removeUuid(Store s, String uuid) {
        for (int i = 0; i < s.messages.size(); i++) {
            if (s.messages.get(i).getUuid().equals(uuid)) return s.messages.remove(i);
        }
        return null;
    }

    private void receive(String to, IMMessage m) {
        boolean online = to.equals(account);
        // The filter is the receiving phone's: it judges only messages to the account logged in here
        if (online && filter != null && filter.shouldIgnore(m)) return;
        int unread = online && m.getSessionId().equals(chatting) ? 0 : 1;
        RecentContact c = put(store(to), m, unread);
        if (online) {
            emit("receive", new ArrayList<>(Collections.singletonList(m)));
            emit("recent", new ArrayList<>(Collections.singletonList(c)));
        }
    }

    private static IMMessage inbound(IMMessage m, String from) {
        IMMessage in = m.copy();
        in.setSessionId(from);
        in.setDirect(MsgDirectionEnum.In);
        in.setStatus(MsgStatusEnum.success);
        return in;
    }


    synchronized void registerAccount(String acc, String token) {
        tokens.put(acc, token);
    }

    synchronized void setListener(ImStubServer.Listener l) {
        listener = l;
    }

    synchronized String loggedInAccount() {
        return account;
    }

    MsgAttachment parseAttachment(String json) {
        return parser == null ? null : parser.parse(json);
    }

    synchronized IMMessage deliver(String from, String to, IMMessage m) {
        m.setFromAccount(from);
        if (m.getTime() == 0) m.setTime(System.currentTimeMillis());
        m.setServerId(seq++);
        m.setStatus(MsgStatusEnum.success);
        IMMessage out = m.copy();
        out.setSessionId(to);
        out.setDirect(MsgDirectionEnum.Out);
        RecentContact sent = put(store(from), out, 0);
        if (from.equals(account)) {
            emit("receive", new ArrayList<>(Collections.singletonList(out)));
            emit("recent", new ArrayList<>(Collections.singletonList(sent)));
        }
        IMMessage in = inbound(m, from);
        receive(to, in);
        return in;
    }

    synchronized void deliverNotification(String from, String to, String content) {
        CustomNotification n = new CustomNotification();
        n.setSessionId(from);
        n.setSessionType(SessionTypeEnum.P2P);
        n.setFromAccount(from);
        n.setTime(System.currentTimeMillis());
        n.setContent(content);
        if (to.equals(account)) emit("custom", n);
    }

    synchronized void deliverReceipt(String from, String to, long time) {
        if (to.equals(account)) emit("receipt", new ArrayList<>(Collections.singletonList(new MessageReceipt(from, time))));
    }

    synchronized void signal(String to, ChannelCommonEvent e) {
        if (to.equals(account)) emit("sigOnline", e);
        else offlineSignals.computeIfAbsent(to, k -> new ArrayList<>()).add(e);
    }

    synchronized void reset() {
        tokens.clear();
        stores.clear();
        offlineSignals.clear();
        channels.clear();
        account = null;
        cacheAccount = null;
        chatting = null;
        listener = null;
    }

    public synchronized void onInit(LoginInfo info) {
        initDone = true;
        emit("init", Boolean.TRUE);
        if (info != null) post(() -> doLogin(info));
    }


    private synchronized boolean doLogin(LoginInfo info) {
        emit("online", StatusCode.LOGINING);
        String token = tokens.get(info.getAccount());
        if (token == null || !token.equals(info.getToken())) {
            emit("online", StatusCode.PWD_ERROR);
            return false;
        }
        account = info.getAccount();
        cacheAccount = account;
        emit("online", StatusCode.LOGINED);
        emit("sync", LoginSyncStatus.SYNC_COMPLETED);
        ArrayList<ChannelCommonEvent> offline = offlineSignals.remove(account);
        if (offline != null) emit("sigOffline", offline);
        return true;
    }

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return doLogin(info) ? StubFuture.ok(info) : StubFuture.fail(302);
    }

    @Override
    public void logout() {
        synchronized (this) {
            account = null;
            chatting = null;
        }
        emit("online", StatusCode.UNLOGIN);
    }

    @Override
    public synchronized boolean openLocalCache(String acc) {
        cacheAccount = acc;
        return true;
    }

    @Override
    public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
        return StubFuture.ok(null);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        reg("online", observer, register);
    }

    @Override
    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        reg("sync", observer, register);
    }

    @Override
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        reg("clients", observer, register);
    }

    @Override
    public void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register) {
        reg("init", observer, register);
        if (register && initDone) onMain(() -> observer.onEvent(Boolean.TRUE));
    }


    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage m, boolean resend) {
        String me = account;
        if (me == null) {
            m.setStatus(MsgStatusEnum.fail);
            emit("status", m);
            return StubFuture.fail(1000);
        }
        if (m.getFromAccount() == null) m.setFromAccount(me);
        if (m.getTime() == 0) m.setTime(System.currentTimeMillis());
        m.setDirect(MsgDirectionEnum.Out);
        m.setStatus(MsgStatusEnum.success);
        m.setServerId(seq++);
        if (m.getAttachment() instanceof FileAttachment) {
            FileAttachment f = (FileAttachment) m.getAttachment();
            String uploaded = f.getUrl() == null && f.getPath() != null && listener != null ? listener.uploadFile(m, f.getPath()) : null;
            if (f.getUrl() == null && f.getPath() != null) f.setUrl(uploaded != null ? uploaded : new File(f.getPath()).toURI().toString());
        }
        RecentContact c = put(store(me), m, 0);
        if (m.getSessionType() == SessionTypeEnum.P2P && !me.equals(m.getSessionId())) receive(m.getSessionId(), inbound(m, me));
        emit("status", m);
        emit("recent", new ArrayList<>(Collections.singletonList(c)));
        if (listener != null) listener.onMessage(m);
        return StubFuture.ok(null);
    }

    @Override
    public synchronized InvocationFuture<Void> saveMessageToLocalEx(IMMessage m, boolean notify, long time) {
        String me = currentAccount();
        if (me == null) return StubFuture.fail(1000);
        if (time > 0) m.setTime(time);
        if (m.getTime() == 0) m.setTime(System.currentTimeMillis());
        if (m.getFromAccount() == null) m.setFromAccount(me);
        RecentContact c = put(store(me), m, 0);
        if (notify) emit("receive", new ArrayList<>(Collections.singletonList(m)));
        emit("recent", new ArrayList<>(Collections.singletonList(c)));
        return StubFuture.ok(null);
    }

    @Override
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        return StubFuture.ok(null);
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification n) {
        ImStubServer.Listener l;
        synchronized (this) {
            if (n.getFromAccount() == null) n.setFromAccount(account);
            l = listener;
            if (Objects.equals(n.getSessionId(), account)) emit("custom", n);
        }
        if (l != null) l.onCustomNotification(n);
        return StubFuture.ok(null);
    }

    @Override
    public synchronized InvocationFuture<Void> revokeMessage(IMMessage m, String customApnsText, Map<String, Object> pushPayload,
                                                             boolean shouldNotifyBeCount, String postscript, String attach) {
        String me = account;
        if (me == null) return StubFuture.fail(1000);
        removeUuid(store(me), m.getUuid());
        Store other = stores.get(m.getSessionId());
        if (other != null) removeUuid(other, m.getUuid());
        return StubFuture.ok(null);
    }

    @Override
    public synchronized void updateIMMessage(IMMessage m) {
        Store s = current();
        for (int i = 0; i < s.messages.size(); i++) {
            if (s.messages.get(i).getUuid().equals(m.getUuid())) {
                s.messages.set(i, m);
                RecentContact c = s.contacts.get(m.getSessionId());
                if (c != null && m.getUuid().equals(c.getRecentMessageId())) c.update(m);
                return;
            }
        }
    }

    @Override
    public void updateIMMessageStatus(IMMessage m) {
        updateIMMessage(m);
    }

    @Override
    public synchronized void deleteChattingHistory(IMMessage m) {
        removeUuid(current(), m.getUuid());
    }

    @Override
    public synchronized void deleteChattingHistory(List<IMMessage> messages, boolean ignore) {
        Store s = current();
        for (IMMessage m : messages) removeUuid(s, m.getUuid());
    }

    @Override
    public synchronized void clearChattingHistory(String acc, SessionTypeEnum sessionType) {
        current().messages.removeIf(m -> m.getSessionId().equals(acc));
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return StubFuture.ok(queryMessageListExBlock(anchor, direction, limit, asc));
    }

    @Override
    public synchronized List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : current().messages) {
            if (!m.getSessionId().equals(anchor.getSessionId()) || m.getUuid().equals(anchor.getUuid())) continue;
            if (old ? m.getTime() <= anchor.getTime() : m.getTime() >= anchor.getTime()) found.add(m);
        }
        Comparator<IMMessage> byTime = Comparator.comparingLong(IMMessage::getTime);
        found.sort(old ? byTime.reversed() : byTime);
        List<IMMessage> page = new ArrayList<>(found.subList(0, Math.min(limit, found.size())));
        if (old == asc) Collections.reverse(page);
        return page;
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : current().messages) if (uuids.contains(m.getUuid())) found.add(m);
        return found;
    }

    @Override
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> list = new ArrayList<>(current().contacts.values());
        list.sort(Comparator.comparingLong(RecentContact::getTime).reversed());
        return list;
    }

    @Override
    public synchronized void deleteRecentContact2(String acc, SessionTypeEnum sessionType) {
        RecentContact c = current().contacts.remove(acc);
        if (c != null) emit("recentDeleted", c);
    }

    @Override
    public synchronized void clearUnreadCount(String acc, SessionTypeEnum sessionType) {
        RecentContact c = current().contacts.get(acc);
        if (c != null && c.getUnreadCount() != 0) {
            c.setUnreadCount(0);
            emit("recent", new ArrayList<>(Collections.singletonList(c)));
        }
    }

    @Override
    public synchronized void setChattingAccount(String acc, SessionTypeEnum sessionType) {
        chatting = acc == null || acc.isEmpty() ? null : acc;
        if (chatting != null) clearUnreadCount(chatting, sessionType);
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser p) {
        parser = p;
    }

    @Override
    public synchronized void registerIMMessageFilter(IMMessageFilter f) {
        filter = f;
    }

    @Override
    public AbortableFuture<String> transVoiceToTextEnableForce(String voiceUrl, String path, long duration, String sceneName, boolean enableForce) {
        return StubFuture.fail(500);
    }


    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        reg("receive", observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        reg("status", observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        reg("receipt", observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        reg("recent", observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        reg("recentDeleted", observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        reg("custom", observer, register);
    }

    @Override
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        reg("revoke", observer, register);
    }


    private InvocationFuture<Void> signalOut(String op, String channelId, String to, String requestId, String customInfo) {
        ImStubServer.Listener l;
        String me;
        synchronized (this) {
            l = listener;
            me = account;
        }
        if (l != null) l.onSignal(op, channelId, me, to, requestId, customInfo);
        return StubFuture.ok(null);
    }

    @Override
    public synchronized InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String channelExt) {
        String id = "ch" + (seq++);
        channels.put(id, type);
        return StubFuture.ok(new ChannelBaseInfo(id, type));
    }

    @Override
    public InvocationFuture<ChannelFullInfo> join(String channelId, long selfUid, String customInfo, boolean offlineEnabled) {
        ChannelType type;
        synchronized (this) {
            type = channels.getOrDefault(channelId, ChannelType.AUDIO);
        }
        signalOut("join", channelId, null, null, customInfo);
        return StubFuture.ok(new ChannelFullInfo(new ChannelBaseInfo(channelId, type)));
    }

    @Override
    public InvocationFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo) {
        return signalOut("leave", channelId, null, null, customInfo);
    }

    @Override
    public InvocationFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo) {
        return signalOut("close", channelId, null, null, customInfo);
    }

    @Override
    public InvocationFuture<Void> invite(InviteParamBuilder p) {
        return signalOut("invite", p.getChannelId(), p.getAccount(), p.getRequestId(), p.getCustomInfo());
    }

    @Override
    public InvocationFuture<Void> cancelInvite(InviteParamBuilder p) {
        return signalOut("cancel", p.getChannelId(), p.getAccount(), p.getRequestId(), p.getCustomInfo());
    }

    @Override
    public InvocationFuture<Void> rejectInvite(InviteParamBuilder p) {
        return signalOut("reject", p.getChannelId(), p.getAccount(), p.getRequestId(), p.getCustomInfo());
    }

    @Override
    public InvocationFuture<Void> sendControl(String channelId, String accountId, String customInfo) {
        return signalOut("control", channelId, accountId, null, customInfo);
    }

    @Override
    public void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register) {
        reg("sigOnline", observer, register);
    }

    @Override
    public void observeOfflineNotification(Observer<ArrayList<ChannelCommonEvent>> observer, boolean register) {
        reg("sigOffline", observer, register);
    }
}
