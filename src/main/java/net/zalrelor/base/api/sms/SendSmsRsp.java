/*
 * Immutable proto3 response message wrapping a single nested Result message at tag 1, with a
 * Builder and an adapter that encodes, decodes and redacts it. A null result means the field is
 * absent: it is skipped in size, encoding, hashing and toString. Decoding hands tag 1 to
 * Result.ADAPTER, and unrecognised tags are preserved as unknown fields.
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

import common.Result;

import java.io.IOException;
import java.util.Objects;

import okio.ByteString;

public final class SendSmsRsp extends Message<SendSmsRsp, SendSmsRsp.Builder> {
  public static final ProtoAdapter<SendSmsRsp> ADAPTER = new ProtoAdapter_SendSmsRsp();

  private static final long serialVersionUID = 0L;

  /**
   * For a message-typed field, the identity is null, so only a non-null Result is written.
   */
  @WireField(
      tag = 1,
      adapter = "common.Result#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final Result result;

  public SendSmsRsp(Result result) {
    this(result, ByteString.EMPTY);
  }

  public SendSmsRsp(Result result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // result may be null; the methods below check for null before using it.
    this.result = result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // Keeps any unknown fields so a rebuilt response re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendSmsRsp)) return false;
    SendSmsRsp o = (SendSmsRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null result adds 0, so the hash then depends only on the unknown fields.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With a null result the builder is empty and replace(0, 2) clamps to length 0, producing
    // "SendSmsRsp{}".
    if (result != null) builder.append(", result=").append(result);
    return builder.replace(0, 2, "SendSmsRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SendSmsRsp, Builder> {
    public Result result;

    public Builder setResult(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public SendSmsRsp build() {
      return new SendSmsRsp(result, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SendSmsRsp extends ProtoAdapter<SendSmsRsp> {
    public ProtoAdapter_SendSmsRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SendSmsRsp.class, "type.googleapis.com/net.zalrelor.base.api.sms.SendSmsRsp", Syntax.PROTO_3, null, "/Users/developer/projects/server/protocols/proto-base-api-sms/sms.proto");
    }

    @Override
    public int encodedSize(SendSmsRsp value) {
      // The nested Result's size includes its tag and length prefix, plus the unknown bytes.
      return (!Objects.equals(value.result, null) ? Result.ADAPTER.encodedSizeWithTag(1, value.result) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendSmsRsp value) throws IOException {
      if (!Objects.equals(value.result, null)) Result.ADAPTER.encodeWithTag(writer, 1, value.result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, SendSmsRsp value) throws IOException {
      // Unknown bytes go first because the reverse writer builds output from the end, placing them
      // after tag 1 in the final bytes.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.result, null)) Result.ADAPTER.encodeWithTag(writer, 1, value.result);
    }

    @Override
    public SendSmsRsp decode(ProtoReader reader) throws IOException {
      SendSmsRsp.Builder builder = new SendSmsRsp.Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Result.ADAPTER reads the length-delimited nested message; a repeated tag 1 replaces
          // the earlier Result instead of combining with it.
          case 1: builder.setResult(Result.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SendSmsRsp redact(SendSmsRsp value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested Result so its redacted fields are cleared too, then the
      // unknown fields are dropped.
      if (builder.result != null) builder.result = Result.ADAPTER.redact(builder.result);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
