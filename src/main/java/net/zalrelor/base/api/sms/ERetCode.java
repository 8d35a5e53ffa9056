/*
 * Maps SMS result codes to the integer numbers used on the protobuf wire and back, so Wire
 * messages can carry them as a proto3 enum field. Each constant stores its number, getValue
 * reports it when encoding, and the nested adapter decodes through fromValue, which returns null
 * for any number not listed.
 */
package net.zalrelor.base.api.sms;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

// phone sms related
public enum ERetCode implements WireEnum {
  RET_OK(0),
  RET_RATE_LIMIT(10000),
  RET_ERR_SMS_TYPE(10001),
  RET_NOT_BIND(10002),
  RET_ALREADY_BIND(10003),
  RET_DEVICE_EMPTY(10004),
  RET_SERVER_ERROR(10005);

  /**
   * Built during class initialisation after the constants exist; shared by every message that
   * encodes this enum.
   */
  public static final ProtoAdapter<ERetCode> ADAPTER = new ERetCodeAdapter();

  private final int value;

  ERetCode(int value) {
    this.value = value;
  }

  /**
   * Returns a new array on each call, in declaration order, so a caller may change it without
   * affecting other callers.
   */
  public static ERetCode[] allCodes(){
    return new ERetCode[]{RET_OK,RET_RATE_LIMIT,RET_ERR_SMS_TYPE,RET_NOT_BIND,RET_ALREADY_BIND,RET_DEVICE_EMPTY,RET_SERVER_ERROR};
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ERetCode fromValue(int value) {
    // For example 10003 gives RET_ALREADY_BIND, while an unlisted number such as 7 falls to the
    // default and gives null.
    switch (value) {
      case 0: return RET_OK;
      case 10000: return RET_RATE_LIMIT;
      case 10001: return RET_ERR_SMS_TYPE;
      case 10002: return RET_NOT_BIND;
      case 10003: return RET_ALREADY_BIND;
      case 10004: return RET_DEVICE_EMPTY;
      case 10005: return RET_SERVER_ERROR;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ERetCodeAdapter extends EnumAdapter<ERetCode> {
    public ERetCodeAdapter() {
      // RET_OK is passed as the proto3 identity value, the one that stands for an unset enum
      // field.
      super(ERetCode.class, Syntax.PROTO_3, ERetCode.RET_OK);
    }

    @Override
    public ERetCode fromValue(int value) {
      return ERetCode.fromValue(value);
    }
  }
}
