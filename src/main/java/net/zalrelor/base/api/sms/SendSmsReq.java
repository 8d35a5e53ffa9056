/*
 * Immutable proto3 request message holding an int tp and a long phone, with a Builder for
 * construction and an adapter that converts it to and from protobuf bytes. Instances come from the
 * constructors or Builder, ADAPTER encodes them, and decoding fills a fresh Builder from the tags
 * it reads. Fields equal to zero are left off the wire, and tags the adapter does not know are
 * kept as unknown fields so they survive a decode and re-encode.
 */
package net.zalrelor.base.api.sms;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Objects;

import okio.ByteString;

public final class SendSmsReq extends Message<SendSmsReq, SendSmsReq.Builder> {
  public static final ProtoAdapter<SendSmsReq> ADAPTER = new ProtoAdapter_SendSmsReq();

  private static final long serialVersionUID = 0L;

  /**
   * With OMIT_IDENTITY, a tp of 0 is never written, so an explicit 0 and an absent field decode to
   * the same message.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final int tp;

  /**
   * Same zero rule as tp: a phone of 0L is not encoded and reads back as 0L.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final long phone;

  public SendSmsReq(int tp, long phone) {
    this(tp, phone, ByteString.EMPTY);
  }

  public SendSmsReq(int tp, long phone, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tp = tp;
    this.phone = phone;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tp = tp;
    builder.phone = phone;
    // Copying the unknown fields lets a rebuilt message keep bytes it could not interpret.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendSmsReq)) return false;
    SendSmsReq o = (SendSmsReq) other;
    // Unknown fields take part in equality, so two requests with the same tp and phone but
    // different unknown bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tp, o.tp)
        && Internal.equals(phone, o.phone);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really equals 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Integer.hashCode(tp);
      result = result * 37 + Long.hashCode(phone);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", tp=").append(tp);
    builder.append(", phone=").append(phone);
    // The first ", " is swapped for the prefix, so tp=3 and phone=5 print as "SendSmsReq{tp=3,
    // phone=5}".
    return builder.replace(0, 2, "SendSmsReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SendSmsReq, Builder> {
    public int tp = 0;

    public long phone = 0L;

    public Builder setTp(int tp) {
      this.tp = tp;
      return this;
    }

    public Builder setPhone(long phone) {
      this.phone = phone;
      return this;
    }

    @Override
    public SendSmsReq build() {
      return new SendSmsReq(tp, phone, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SendSmsReq extends ProtoAdapter<SendSmsReq> {
    public ProtoAdapter_SendSmsReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SendSmsReq.class, "type.googleapis.com/net.zalrelor.base.api.sms.SendSmsReq", Syntax.PROTO_3, null, "/Users/developer/projects/server/protocols/proto-base-api-sms/sms.proto");
    }

    @Override
    public int encodedSize(SendSmsReq value) {
      // Only non-zero fields count. For example tp=1, phone=0 and no unknown bytes gives one tag
      // byte plus one varint byte, so 2.
      return (!Objects.equals(value.tp, 0) ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.tp) : 0)
          + (!Objects.equals(value.phone, 0L) ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.phone) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendSmsReq value) throws IOException {
      // Forward writing emits tag 1, then tag 2, then the raw unknown bytes.
      if (!Objects.equals(value.tp, 0)) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tp);
      if (!Objects.equals(value.phone, 0L)) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.phone);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, SendSmsReq value) throws IOException {
      // ReverseProtoWriter fills its buffer from the end, so fields are written in reverse order
      // to give the same byte layout as the forward encoder.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.phone, 0L)) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.phone);
      if (!Objects.equals(value.tp, 0)) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tp);
    }

    @Override
    public SendSmsReq decode(ProtoReader reader) throws IOException {
      SendSmsReq.Builder builder = new SendSmsReq.Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the end of this message is reached.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setTp(ProtoAdapter.INT32.decode(reader).intValue()); break;
          // If a tag repeats, the setter overwrites the earlier value, so the last one read wins.
          case 2: builder.setPhone(ProtoAdapter.INT64.decode(reader).longValue()); break;
          default: {
            // The skipped field is buffered by the reader and returned by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SendSmsReq redact(SendSmsReq value) {
      // Neither field is marked redacted, so redaction only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
