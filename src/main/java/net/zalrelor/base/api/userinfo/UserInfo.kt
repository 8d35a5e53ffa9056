/*
 * Holds one user's profile record as an immutable protobuf message and converts it to and from
 * proto3 wire bytes through the ADAPTER object in the companion. Each constructor property carries
 * a WireField annotation that gives its tag, wire type and JSON name. encodedSize, both encode
 * methods and decode in ADAPTER all key off those same tags, so a tag change has to be made in
 * every one of them. A field at its default value (zero, false, empty string, empty list or null)
 * is left out of the bytes, and decode restores it from the same default. Bytes under tags this
 * class does not recognise are kept in unknownFields and written back out after the known fields.
 */
package net.zalrelor.base.api.userinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The primary constructor lists fields in schemaIndex order 0 to 37, and copy relies on that order
 * when it calls the constructor. Tags are not contiguous: 19, 24 and 40 to 99 are absent, so
 * decode sends those numbers to unknownFields. user_type is a plain parameter rather than a
 * property so that init can store a read-only copy in the body property. Every default equals the
 * value that encode skips, so a field decode never sees keeps the value it would have in
 * UserInfo().
 */
class UserInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val nick: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY
  )
  val avatar: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "idAuth"
  )
  val id_auth: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "avatarAuth"
  )
  val avatar_auth: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "banTime"
  )
  val ban_time: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createTime"
  )
  val create_time: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hasCallPrivilege"
  )
  val has_call_privilege: Boolean = false,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 8,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "inviterUid"
  )
  val inviter_uid: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 9,
    label = WireField.Label.OMIT_IDENTITY
  )
  val sex: Int = 0,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 10,
    label = WireField.Label.OMIT_IDENTITY
  )
  val age: Long = 0L,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 11,
    label = WireField.Label.OMIT_IDENTITY
  )
  val phone: String = "",
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 12,
    jsonName = "isBanned",
    label = WireField.Label.OMIT_IDENTITY
  )
  val is_banned: Boolean = false,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 13,
    jsonName = "isDeleted",
    label = WireField.Label.OMIT_IDENTITY
  )
  val is_deleted: Boolean = false,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 14,
    label = WireField.Label.OMIT_IDENTITY
  )
  val source: Int = 0,
  user_type: List<Int> = emptyList(),
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 16,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appId"
  )
  val app_id: Long = 0L,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 17,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "prodId"
  )
  val prod_id: Long = 0L,
  @field:WireField(
    tag = 20,
    adapter = "net.zalrelor.base.api.userinfo.YunxinIM#ADAPTER",
    schemaIndex = 18,
    label = WireField.Label.OMIT_IDENTITY
  )
  val yunxin: YunxinIM? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 19,
    label = WireField.Label.OMIT_IDENTITY
  )
  val ip: String = "",
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 20,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ipProCode"
  )
  val ip_pro_code: String = "",
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 21,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ipCityCode"
  )
  val ip_city_code: String = "",
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 22,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "agentId"
  )
  val agent_id: Long = 0L,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 23,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appMarketId"
  )
  val app_market_id: Long = 0L,
  @field:WireField(
    tag = 27,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 24,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "oaId"
  )
  val oa_id: String = "",
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 25,
    label = WireField.Label.OMIT_IDENTITY
  )
  val imei: String = "",
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 26,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "charmLv"
  )
  val charm_lv: Long = 0L,
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 27,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "charmExp"
  )
  val charm_exp: Long = 0L,
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 28,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "wealthLv"
  )
  val wealth_lv: Long = 0L,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 29,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "wealthExp"
  )
  val wealth_exp: Long = 0L,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 30,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canSayHi"
  )
  val can_say_hi: Boolean = false,
  @field:WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 31,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showLocation"
  )
  val show_location: Boolean = false,
  @field:WireField(
    tag = 35,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 32,
    label = WireField.Label.OMIT_IDENTITY
  )
  val online: Boolean = false,
  @field:WireField(
    tag = 36,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 33,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ipPro"
  )
  val ip_pro: String = "",
  @field:WireField(
    tag = 37,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 34,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ipCity"
  )
  val ip_city: String = "",
  @field:WireField(
    tag = 38,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 35,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "realAgentId"
  )
  val real_agent_id: Long = 0L,
  @field:WireField(
    tag = 39,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 36,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "realSubCid"
  )
  val real_sub_cid: String = "",
  @field:WireField(
    tag = 100,
    adapter = "net.zalrelor.base.api.userinfo.UserExtraInfo#ADAPTER",
    schemaIndex = 37,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "extraInfo"
  )
  val extra_info: UserExtraInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * 用户身份类型
   */
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 15,
    label = WireField.Label.PACKED,
    jsonName = "userType"
  )
  // Read-only list of int32 values under tag 16, sent packed: all elements share one
  // length-prefixed run of varints instead of each carrying its own tag. It is the only repeated
  // field, and equals and hashCode compare it by element order and content.
  val user_type: List<Int>

  init {
    // Turns the incoming list into an immutable copy, so a caller who later mutates their own list
    // cannot change this record or its cached hashCode. The first argument is the field name,
    // which the helper uses in its messages.
    this.user_type = immutableCopyOf("user_type", user_type)
  }

  // Always throws AssertionError. The builder type parameter is Nothing, so new values come from
  // the constructor or from copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares field by field in declaration order and returns at the first mismatch. Strings, the
  // list and the two nested messages use their own equals, and a null nested message equals only
  // another null.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserInfo) return false
    // Unknown bytes count as well, so two records with identical known fields but different
    // unrecognised tags are unequal. This matches hashCode, which folds unknownFields in first.
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (nick != other.nick) return false
    if (avatar != other.avatar) return false
    if (id_auth != other.id_auth) return false
    if (avatar_auth != other.avatar_auth) return false
    if (ban_time != other.ban_time) return false
    if (create_time != other.create_time) return false
    if (has_call_privilege != other.has_call_privilege) return false
    if (inviter_uid != other.inviter_uid) return false
    if (sex != other.sex) return false
    if (age != other.age) return false
    if (phone != other.phone) return false
    if (is_banned != other.is_banned) return false
    if (is_deleted != other.is_deleted) return false
    if (source != other.source) return false
    if (user_type != other.user_type) return false
    if (app_id != other.app_id) return false
    if (prod_id != other.prod_id) return false
    if (yunxin != other.yunxin) return false
    if (ip != other.ip) return false
    if (ip_pro_code != other.ip_pro_code) return false
    if (ip_city_code != other.ip_city_code) return false
    if (agent_id != other.agent_id) return false
    if (app_market_id != other.app_market_id) return false
    if (oa_id != other.oa_id) return false
    if (imei != other.imei) return false
    if (charm_lv != other.charm_lv) return false
    if (charm_exp != other.charm_exp) return false
    if (wealth_lv != other.wealth_lv) return false
    if (wealth_exp != other.wealth_exp) return false
    if (can_say_hi != other.can_say_hi) return false
    if (show_location != other.show_location) return false
    if (online != other.online) return false
    if (ip_pro != other.ip_pro) return false
    if (ip_city != other.ip_city) return false
    if (real_agent_id != other.real_agent_id) return false
    if (real_sub_cid != other.real_sub_cid) return false
    if (extra_info != other.extra_info) return false
    return true
  }

  // Computed once and then cached in the inherited hashCode field. Each field is folded in after
  // the running value is multiplied by 37, and Int arithmetic simply wraps on overflow. A null
  // nested message contributes 0.
  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks a hash that has not been computed yet. A record whose hash really comes out as 0
    // is recomputed on every call, and it yields the same number each time because the properties
    // here are all vals.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + nick.hashCode()
      result = result * 37 + avatar.hashCode()
      result = result * 37 + id_auth.hashCode()
      result = result * 37 + avatar_auth.hashCode()
      result = result * 37 + ban_time.hashCode()
      result = result * 37 + create_time.hashCode()
      result = result * 37 + has_call_privilege.hashCode()
      result = result * 37 + inviter_uid.hashCode()
      result = result * 37 + sex.hashCode()
      result = result * 37 + age.hashCode()
      result = result * 37 + phone.hashCode()
      result = result * 37 + is_banned.hashCode()
      result = result * 37 + is_deleted.hashCode()
      result = result * 37 + source.hashCode()
      result = result * 37 + user_type.hashCode()
      result = result * 37 + app_id.hashCode()
      result = result * 37 + prod_id.hashCode()
      result = result * 37 + (yunxin?.hashCode() ?: 0)
      result = result * 37 + ip.hashCode()
      result = result * 37 + ip_pro_code.hashCode()
      result = result * 37 + ip_city_code.hashCode()
      result = result * 37 + agent_id.hashCode()
      result = result * 37 + app_market_id.hashCode()
      result = result * 37 + oa_id.hashCode()
      result = result * 37 + imei.hashCode()
      result = result * 37 + charm_lv.hashCode()
      result = result * 37 + charm_exp.hashCode()
      result = result * 37 + wealth_lv.hashCode()
      result = result * 37 + wealth_exp.hashCode()
      result = result * 37 + can_say_hi.hashCode()
      result = result * 37 + show_location.hashCode()
      result = result * 37 + online.hashCode()
      result = result * 37 + ip_pro.hashCode()
      result = result * 37 + ip_city.hashCode()
      result = result * 37 + real_agent_id.hashCode()
      result = result * 37 + real_sub_cid.hashCode()
      result = result * 37 + (extra_info?.hashCode() ?: 0)
      // Two threads racing here may each compute and store the value, but both store the same
      // number, so no lock is taken.
      hashCode = result
    }
    return result
  }

  // Builds "UserInfo{name=value, ...}" and prints every scalar even at its default. user_type
  // appears only when it is non-empty, yunxin and extra_info only when they are non-null, and
  // unknownFields never appear.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """uid=$uid"""
    // String values go through sanitize, while numbers and booleans are interpolated as they are.
    result += """nick=${sanitize(nick)}"""
    result += """avatar=${sanitize(avatar)}"""
    result += """id_auth=$id_auth"""
    result += """avatar_auth=$avatar_auth"""
    result += """ban_time=${sanitize(ban_time)}"""
    result += """create_time=${sanitize(create_time)}"""
    result += """has_call_privilege=$has_call_privilege"""
    result += """inviter_uid=$inviter_uid"""
    result += """sex=$sex"""
    result += """age=$age"""
    result += """phone=${sanitize(phone)}"""
    result += """is_banned=$is_banned"""
    result += """is_deleted=$is_deleted"""
    result += """source=$source"""
    if (user_type.isNotEmpty()) result += """user_type=$user_type"""
    result += """app_id=$app_id"""
    result += """prod_id=$prod_id"""
    // Nested messages print through their own toString, so their output is embedded inside this
    // one's braces.
    if (yunxin != null) result += """yunxin=$yunxin"""
    result += """ip=${sanitize(ip)}"""
    result += """ip_pro_code=${sanitize(ip_pro_code)}"""
    result += """ip_city_code=${sanitize(ip_city_code)}"""
    result += """agent_id=$agent_id"""
    result += """app_market_id=$app_market_id"""
    result += """oa_id=${sanitize(oa_id)}"""
    result += """imei=${sanitize(imei)}"""
    result += """charm_lv=$charm_lv"""
    result += """charm_exp=$charm_exp"""
    result += """wealth_lv=$wealth_lv"""
    result += """wealth_exp=$wealth_exp"""
    result += """can_say_hi=$can_say_hi"""
    result += """show_location=$show_location"""
    result += """online=$online"""
    result += """ip_pro=${sanitize(ip_pro)}"""
    result += """ip_city=${sanitize(ip_city)}"""
    result += """real_agent_id=$real_agent_id"""
    result += """real_sub_cid=${sanitize(real_sub_cid)}"""
    if (extra_info != null) result += """extra_info=$extra_info"""
    // joinToString places ", " only between entries, so the text has no trailing separator before
    // the closing brace.
    return result.joinToString(prefix = "UserInfo{", separator = ", ", postfix = "}")
  }

  // Returns a new record that takes each named argument in place of the current value and keeps
  // the rest; copy(online = true), for example, changes only that flag. The constructor call
  // passes arguments by position, so its order must track the constructor's parameter order.
  // Swapping two parameters of the same type, such as ip and ip_pro_code, would still compile but
  // would exchange their values. user_type passes back through init, so the new record gets its
  // own immutable list.
  fun copy(
    uid: Long = this.uid,
    nick: String = this.nick,
    avatar: String = this.avatar,
    id_auth: Boolean = this.id_auth,
    avatar_auth: Boolean = this.avatar_auth,
    ban_time: String = this.ban_time,
    create_time: String = this.create_time,
    has_call_privilege: Boolean = this.has_call_privilege,
    inviter_uid: Long = this.inviter_uid,
    sex: Int = this.sex,
    age: Long = this.age,
    phone: String = this.phone,
    is_banned: Boolean = this.is_banned,
    is_deleted: Boolean = this.is_deleted,
    source: Int = this.source,
    user_type: List<Int> = this.user_type,
    app_id: Long = this.app_id,
    prod_id: Long = this.prod_id,
    yunxin: YunxinIM? = this.yunxin,
    ip: String = this.ip,
    ip_pro_code: String = this.ip_pro_code,
    ip_city_code: String = this.ip_city_code,
    agent_id: Long = this.agent_id,
    app_market_id: Long = this.app_market_id,
    oa_id: String = this.oa_id,
    imei: String = this.imei,
    charm_lv: Long = this.charm_lv,
    charm_exp: Long = this.charm_exp,
    wealth_lv: Long = this.wealth_lv,
    wealth_exp: Long = this.wealth_exp,
    can_say_hi: Boolean = this.can_say_hi,
    show_location: Boolean = this.show_location,
    online: Boolean = this.online,
    ip_pro: String = this.ip_pro,
    ip_city: String = this.ip_city,
    real_agent_id: Long = this.real_agent_id,
    real_sub_cid: String = this.real_sub_cid,
    extra_info: UserExtraInfo? = this.extra_info,
    unknownFields: ByteString = this.unknownFields
  ): UserInfo = UserInfo(uid, nick, avatar, id_auth, avatar_auth, ban_time, create_time,
      has_call_privilege, inviter_uid, sex, age, phone, is_banned, is_deleted, source, user_type,
      app_id, prod_id, yunxin, ip, ip_pro_code, ip_city_code, agent_id, app_market_id, oa_id, imei,
      charm_lv, charm_exp, wealth_lv, wealth_exp, can_say_hi, show_location, online, ip_pro, ip_city,
      real_agent_id, real_sub_cid, extra_info, unknownFields)

  companion object {
    // JvmField exposes ADAPTER as a static field, which is the form named in adapter strings such
    // as "UserExtraInfo#ADAPTER". The constructor arguments give a length-delimited message type,
    // the UserInfo class, its type URL, proto3 syntax, no identity value and the schema source
    // location.
    @JvmField
    val ADAPTER: ProtoAdapter<UserInfo> = object : ProtoAdapter<UserInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserInfo::class, 
      "type.googleapis.com/net.zalrelor.base.api.userinfo.UserInfo", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/sample/server/go/protocols/proto-sample-base-api-userinfo/userinfo.proto"
    ) {
      // Predicts the exact number of bytes that encode will produce. The library needs this count
      // to write a length prefix, for example when a UserInfo is nested inside another message.
      // Each guard here must mirror the guard in both encode methods; otherwise the prefix and the
      // body disagree.
      override fun encodedSize(value: UserInfo): Int {
        // Unknown bytes are copied out verbatim, so they count at their raw size.
        var size = value.unknownFields.size
        // Each field costs a key varint plus its value. For uid = 150, tag 1 needs one key byte
        // and the varint for 150 needs two, 3 bytes in all. A negative INT64 such as -1 takes ten
        // value bytes, giving 11.
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.nick != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nick)
        if (value.avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar)
        if (value.id_auth != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.id_auth)
        if (value.avatar_auth != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(5, value.avatar_auth)
        if (value.ban_time != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.ban_time)
        if (value.create_time != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.create_time)
        if (value.has_call_privilege != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(8, value.has_call_privilege)
        if (value.inviter_uid != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(9, value.inviter_uid)
        // An INT32 negative is also sign-extended to ten value bytes, so sex = -1 costs 11 bytes
        // rather than 6.
        if (value.sex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.sex)
        if (value.age != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.age)
        if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.phone)
        if (value.is_banned != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_banned)
        if (value.is_deleted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.is_deleted)
        if (value.source != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.source)
        // There is no emptiness check here. The packed adapter adds nothing for an empty list;
        // otherwise it counts one key, one length varint and the varints of all the elements. For
        // [1, 300] that is 2 key bytes for tag 16, 1 length byte and 1 + 2 element bytes, 6 bytes
        // in all.
        size += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(16, value.user_type)
        if (value.app_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.app_id)
        if (value.prod_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.prod_id)
        // A nested message is counted as its key, its length prefix and its own encodedSize. Only
        // null leaves it out: a non-null nested message is counted even if all of its own fields
        // are at their defaults.
        if (value.yunxin != null) size += YunxinIM.ADAPTER.encodedSizeWithTag(20, value.yunxin)
        if (value.ip != "") size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.ip)
        if (value.ip_pro_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(22,
            value.ip_pro_code)
        if (value.ip_city_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(23,
            value.ip_city_code)
        if (value.agent_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(25, value.agent_id)
        if (value.app_market_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(26,
            value.app_market_id)
        if (value.oa_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(27, value.oa_id)
        if (value.imei != "") size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.imei)
        if (value.charm_lv != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(29, value.charm_lv)
        if (value.charm_exp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(30, value.charm_exp)
        if (value.wealth_lv != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(31, value.wealth_lv)
        if (value.wealth_exp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(32, value.wealth_exp)
        if (value.can_say_hi != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(33,
            value.can_say_hi)
        if (value.show_location != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(34,
            value.show_location)
        if (value.online != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(35, value.online)
        if (value.ip_pro != "") size += ProtoAdapter.STRING.encodedSizeWithTag(36, value.ip_pro)
        if (value.ip_city != "") size += ProtoAdapter.STRING.encodedSizeWithTag(37, value.ip_city)
        if (value.real_agent_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(38,
            value.real_agent_id)
        if (value.real_sub_cid != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(39, value.real_sub_cid)
        // Tag 100 needs a two-byte key because its key value, 100 shifted left three bits plus the
        // wire type, is 802, above the 127 that fits in one varint byte. Only tags 1 to 15 here
        // get one-byte keys.
        if (value.extra_info != null) size += UserExtraInfo.ADAPTER.encodedSizeWithTag(100,
            value.extra_info)
        return size
      }

      // Writes the known fields in ascending tag order and skips each one that holds its default
      // value. It then appends unknownFields, so unrecognised data survives a round trip at the
      // end of the message.
      override fun encode(writer: ProtoWriter, value: UserInfo) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.nick != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nick)
        if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar)
        if (value.id_auth != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.id_auth)
        if (value.avatar_auth != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.avatar_auth)
        if (value.ban_time != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ban_time)
        if (value.create_time != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.create_time)
        if (value.has_call_privilege != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.has_call_privilege)
        if (value.inviter_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.inviter_uid)
        if (value.sex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.sex)
        if (value.age != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.age)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.phone)
        if (value.is_banned != false) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_banned)
        if (value.is_deleted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.is_deleted)
        if (value.source != 0) ProtoAdapter.INT32.encodeWithTag(writer, 15, value.source)
        // The packed list is written as a single length-delimited entry, and an empty list writes
        // nothing, matching encodedSize.
        ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 16, value.user_type)
        if (value.app_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 17, value.app_id)
        if (value.prod_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 18, value.prod_id)
        // Presence of a nested message is signalled only by a non-null value.
        if (value.yunxin != null) YunxinIM.ADAPTER.encodeWithTag(writer, 20, value.yunxin)
        if (value.ip != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.ip)
        if (value.ip_pro_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.ip_pro_code)
        if (value.ip_city_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 23, value.ip_city_code)
        if (value.agent_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 25, value.agent_id)
        if (value.app_market_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 26,
            value.app_market_id)
        if (value.oa_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 27, value.oa_id)
        if (value.imei != "") ProtoAdapter.STRING.encodeWithTag(writer, 28, value.imei)
        if (value.charm_lv != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 29, value.charm_lv)
        if (value.charm_exp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 30, value.charm_exp)
        if (value.wealth_lv != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 31, value.wealth_lv)
        if (value.wealth_exp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 32, value.wealth_exp)
        if (value.can_say_hi != false) ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.can_say_hi)
        if (value.show_location != false) ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.show_location)
        if (value.online != false) ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.online)
        if (value.ip_pro != "") ProtoAdapter.STRING.encodeWithTag(writer, 36, value.ip_pro)
        if (value.ip_city != "") ProtoAdapter.STRING.encodeWithTag(writer, 37, value.ip_city)
        if (value.real_agent_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 38,
            value.real_agent_id)
        if (value.real_sub_cid != "") ProtoAdapter.STRING.encodeWithTag(writer, 39, value.real_sub_cid)
        if (value.extra_info != null) UserExtraInfo.ADAPTER.encodeWithTag(writer, 100,
            value.extra_info)
        // Unknown bytes go last, after tag 100, whatever tag numbers they carry.
        writer.writeBytes(value.unknownFields)
      }

      // Variant for the library's back-to-front writer, which fills its buffer from the end.
      // Fields are emitted from unknownFields down to tag 1, so the finished bytes read in the
      // same ascending order as the forward encode. Any field added to one encode method must be
      // added to the other at the mirrored position.
      override fun encode(writer: ReverseProtoWriter, value: UserInfo) {
        // Unknown bytes are written first here because they must end up last in the output, as in
        // the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.extra_info != null) UserExtraInfo.ADAPTER.encodeWithTag(writer, 100,
            value.extra_info)
        if (value.real_sub_cid != "") ProtoAdapter.STRING.encodeWithTag(writer, 39, value.real_sub_cid)
        if (value.real_agent_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 38,
            value.real_agent_id)
        if (value.ip_city != "") ProtoAdapter.STRING.encodeWithTag(writer, 37, value.ip_city)
        if (value.ip_pro != "") ProtoAdapter.STRING.encodeWithTag(writer, 36, value.ip_pro)
        if (value.online != false) ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.online)
        if (value.show_location != false) ProtoAdapter.BOOL.encodeWithTag(writer, 34,
            value.show_location)
        if (value.can_say_hi != false) ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.can_say_hi)
        if (value.wealth_exp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 32, value.wealth_exp)
        if (value.wealth_lv != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 31, value.wealth_lv)
        if (value.charm_exp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 30, value.charm_exp)
        if (value.charm_lv != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 29, value.charm_lv)
        if (value.imei != "") ProtoAdapter.STRING.encodeWithTag(writer, 28, value.imei)
        if (value.oa_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 27, value.oa_id)
        if (value.app_market_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 26,
            value.app_market_id)
        if (value.agent_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 25, value.agent_id)
        if (value.ip_city_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 23, value.ip_city_code)
        if (value.ip_pro_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.ip_pro_code)
        if (value.ip != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.ip)
        if (value.yunxin != null) YunxinIM.ADAPTER.encodeWithTag(writer, 20, value.yunxin)
        if (value.prod_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 18, value.prod_id)
        if (value.app_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 17, value.app_id)
        // The same packed list as in the forward path, placed between tags 17 and 15 to keep the
        // mirrored order.
        ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 16, value.user_type)
        if (value.source != 0) ProtoAdapter.INT32.encodeWithTag(writer, 15, value.source)
        if (value.is_deleted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.is_deleted)
        if (value.is_banned != false) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_banned)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.phone)
        if (value.age != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.age)
        if (value.sex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.sex)
        if (value.inviter_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.inviter_uid)
        if (value.has_call_privilege != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.has_call_privilege)
        if (value.create_time != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.create_time)
        if (value.ban_time != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ban_time)
        if (value.avatar_auth != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.avatar_auth)
        if (value.id_auth != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.id_auth)
        if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar)
        if (value.nick != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nick)
        // uid is written last, so it lands first in the finished bytes.
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      // Starts every local at the same default the constructor uses, then lets forEachTag walk the
      // message and assign each recognised tag. Anything unrecognised goes to readUnknownField,
      // and the collected raw bytes come back as unknownFields. A scalar tag that appears twice
      // keeps its later value, because each arrival overwrites the local.
      override fun decode(reader: ProtoReader): UserInfo {
        var uid: Long = 0L
        var nick: String = ""
        var avatar: String = ""
        var id_auth: Boolean = false
        var avatar_auth: Boolean = false
        var ban_time: String = ""
        var create_time: String = ""
        var has_call_privilege: Boolean = false
        var inviter_uid: Long = 0L
        var sex: Int = 0
        var age: Long = 0L
        var phone: String = ""
        var is_banned: Boolean = false
        var is_deleted: Boolean = false
        var source: Int = 0
        // The list stays null until the first tag 16 arrives, so a message without that field ends
        // up with emptyList() and no list is allocated.
        var user_type: MutableList<Int>? = null
        var app_id: Long = 0L
        var prod_id: Long = 0L
        var yunxin: YunxinIM? = null
        var ip: String = ""
        var ip_pro_code: String = ""
        var ip_city_code: String = ""
        var agent_id: Long = 0L
        var app_market_id: Long = 0L
        var oa_id: String = ""
        var imei: String = ""
        var charm_lv: Long = 0L
        var charm_exp: Long = 0L
        var wealth_lv: Long = 0L
        var wealth_exp: Long = 0L
        var can_say_hi: Boolean = false
        var show_location: Boolean = false
        var online: Boolean = false
        var ip_pro: String = ""
        var ip_city: String = ""
        var real_agent_id: Long = 0L
        var real_sub_cid: String = ""
        var extra_info: UserExtraInfo? = null
        // forEachTag returns once the message's bytes run out. Its result is the raw bytes of
        // every tag that was passed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> nick = ProtoAdapter.STRING.decode(reader)
            3 -> avatar = ProtoAdapter.STRING.decode(reader)
            4 -> id_auth = ProtoAdapter.BOOL.decode(reader)
            5 -> avatar_auth = ProtoAdapter.BOOL.decode(reader)
            6 -> ban_time = ProtoAdapter.STRING.decode(reader)
            7 -> create_time = ProtoAdapter.STRING.decode(reader)
            8 -> has_call_privilege = ProtoAdapter.BOOL.decode(reader)
            9 -> inviter_uid = ProtoAdapter.INT64.decode(reader)
            10 -> sex = ProtoAdapter.INT32.decode(reader)
            11 -> age = ProtoAdapter.INT64.decode(reader)
            12 -> phone = ProtoAdapter.STRING.decode(reader)
            13 -> is_banned = ProtoAdapter.BOOL.decode(reader)
            14 -> is_deleted = ProtoAdapter.BOOL.decode(reader)
            15 -> source = ProtoAdapter.INT32.decode(reader)
            // This branch runs once per element, because the reader delivers tag 16 again for each
            // value inside a packed run.
            16 -> {
              if (user_type == null) {
                // Presize from the minimum byte length left in this field
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                // The capacity is an upper bound on the element count, since every varint takes at
                // least one byte. The 3-byte run for [1, 300] presizes the list to 3 and then
                // receives 2 values. coerceAtMost keeps the Long in Int range before toInt.
                user_type = ArrayList(initialCapacity)
              }
              // The !! holds because the branch above has just filled a null list.
              user_type!!.add(ProtoAdapter.INT32.decode(reader))
            }
            17 -> app_id = ProtoAdapter.INT64.decode(reader)
            18 -> prod_id = ProtoAdapter.INT64.decode(reader)
            20 -> yunxin = YunxinIM.ADAPTER.decode(reader)
            21 -> ip = ProtoAdapter.STRING.decode(reader)
            22 -> ip_pro_code = ProtoAdapter.STRING.decode(reader)
            23 -> ip_city_code = ProtoAdapter.STRING.decode(reader)
            25 -> agent_id = ProtoAdapter.INT64.decode(reader)
            26 -> app_market_id = ProtoAdapter.INT64.decode(reader)
            27 -> oa_id = ProtoAdapter.STRING.decode(reader)
            28 -> imei = ProtoAdapter.STRING.decode(reader)
            29 -> charm_lv = ProtoAdapter.INT64.decode(reader)
            30 -> charm_exp = ProtoAdapter.INT64.decode(reader)
            31 -> wealth_lv = ProtoAdapter.INT64.decode(reader)
            32 -> wealth_exp = ProtoAdapter.INT64.decode(reader)
            33 -> can_say_hi = ProtoAdapter.BOOL.decode(reader)
            34 -> show_location = ProtoAdapter.BOOL.decode(reader)
            35 -> online = ProtoAdapter.BOOL.decode(reader)
            36 -> ip_pro = ProtoAdapter.STRING.decode(reader)
            37 -> ip_city = ProtoAdapter.STRING.decode(reader)
            38 -> real_agent_id = ProtoAdapter.INT64.decode(reader)
            39 -> real_sub_cid = ProtoAdapter.STRING.decode(reader)
            100 -> extra_info = UserExtraInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The list is handed over as built, and null becomes emptyList(). The constructor's init
        // then replaces it with an immutable copy.
        return UserInfo(
          uid = uid,
          nick = nick,
          avatar = avatar,
          id_auth = id_auth,
          avatar_auth = avatar_auth,
          ban_time = ban_time,
          create_time = create_time,
          has_call_privilege = has_call_privilege,
          inviter_uid = inviter_uid,
          sex = sex,
          age = age,
          phone = phone,
          is_banned = is_banned,
          is_deleted = is_deleted,
          source = source,
          user_type = user_type ?: emptyList(),
          app_id = app_id,
          prod_id = prod_id,
          yunxin = yunxin,
          ip = ip,
          ip_pro_code = ip_pro_code,
          ip_city_code = ip_city_code,
          agent_id = agent_id,
          app_market_id = app_market_id,
          oa_id = oa_id,
          imei = imei,
          charm_lv = charm_lv,
          charm_exp = charm_exp,
          wealth_lv = wealth_lv,
          wealth_exp = wealth_exp,
          can_say_hi = can_say_hi,
          show_location = show_location,
          online = online,
          ip_pro = ip_pro,
          ip_city = ip_city,
          real_agent_id = real_agent_id,
          real_sub_cid = real_sub_cid,
          extra_info = extra_info,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which both nested messages pass through their own adapters' redact and
      // unknownFields are dropped. Every scalar, every string and user_type are carried over
      // unchanged, because copy overrides only those three arguments.
      override fun redact(value: UserInfo): UserInfo = value.copy(
        yunxin = value.yunxin?.let(YunxinIM.ADAPTER::redact),
        extra_info = value.extra_info?.let(UserExtraInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the version id that Java serialization records for this class.
    private const val serialVersionUID: Long = 0L
  }
}
