/*
 * Defines the End message type: one enum field (type) and four text fields (dtsId, offset,
 * position, timestamp), with binary parsing and writing, equality, hashing and a mutable Builder.
 * Bytes enter through the static parseFrom methods, which all pass through PARSER into the stream
 * constructor; that constructor decodes each tag into a field and keeps unrecognised tags as
 * unknown fields. Writing goes the other way through writeTo and getSerializedSize, which skip any
 * field that still holds its default value. Each text field is held as either a String or a
 * ByteString and switched lazily to whichever form a getter asks for. The outer class's static
 * block must run before any descriptor or reflective accessor is used, since it builds the
 * descriptor and the field accessor table that both the message and the Builder read.
 */
package com.pelritec.dts.model.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.nio.ByteBuffer;

/**
 * Holder class only; the private constructor blocks instances, so all access goes through its
 * static members and the nested End and Builder types.
 */
public final class EndOuterClass {
    private EndOuterClass() {}

    /**
     * Registers nothing, because this message defines no extensions; the ExtensionRegistry
     * overload below casts to the lite type and forwards here.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by the immutable End message and its Builder, so code that only reads
     * fields can accept either one.
     */
    public interface EndOrBuilder extends
            MessageOrBuilder {

        int getTypeValue();
        Common.MsgType getType();

        String getDtsId();

        ByteString getDtsIdBytes();

        String getOffset();

        ByteString getOffsetBytes();

        String getPosition();

        ByteString getPositionBytes();

        String getTimestamp();

        ByteString getTimestampBytes();
    }

    /**
     * Immutable message. Its fields are set only by the constructors and by Builder.buildPartial,
     * and from then on getters may change a field's stored representation (String or ByteString)
     * but never its content.
     */
    public static final class End extends
            GeneratedMessageV3 implements
            EndOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Used only by Builder.buildPartial, which fills in the fields right after this
         * constructor returns.
         */
        private End(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets every field to its default (type number 0, empty strings); DEFAULT_INSTANCE and the
         * stream constructor both start from these values.
         */
        private End() {
            type_ = 0;
            dtsId_ = "";
            offset_ = "";
            position_ = "";
            timestamp_ = "";
        }

        /**
         * Returns the fields kept from parsing whose tags this message does not know, so they can
         * be written back out unchanged.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one message from the stream, field by field, until end of input or an end-group
         * tag, and fills a fresh instance in place. A field that repeats in the stream keeps its
         * last value, because each case simply overwrites.
         */
        private End(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are read, even though this message has
            // no extensions to look up.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type, so the cases below decode as: 8
                    // = field 1 varint, 18 = field 2 length-delimited, 26 = field 3, 34 = field 4,
                    // 42 = field 5.
                    int tag = input.readTag();
                    switch (tag) {
                        // A tag of 0 means the input has run out, which ends the message normally.
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // The raw enum number is stored without checking it against
                            // Common.MsgType, so unknown numbers survive a round trip, and getType
                            // reports them as UNRECOGNIZED.
                            int rawValue = input.readEnum();

                            type_ = rawValue;
                            break;
                        }
                        case 18: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8, so a message that parses successfully holds only
                            // valid text in its string fields.
                            String s = input.readStringRequireUtf8();

                            dtsId_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            offset_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            position_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            timestamp_ = s;
                            break;
                        }
                        default: {
                            // Unrecognised tags are copied into unknownFields; a false return
                            // means an end-group tag was reached, which also stops the loop.
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled instance is attached to the exception, so callers such as
                // Builder.mergeFrom can recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O failures are wrapped into the protobuf exception type so that every
                // caller deals with one exception type, again carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partial message carries the
                // unknown fields collected so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the descriptor that the outer class's static block built; it is valid only
            // after that block has run.
            return EndOuterClass.internal_static_baidu_river_End_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The accessor table is bound lazily to End and End.Builder on first use; reflective
            // field access (getField, setField) goes through it.
            return EndOuterClass.internal_static_baidu_river_End_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EndOuterClass.End.class, EndOuterClass.End.Builder.class);
        }

        public static final int TYPE_FIELD_NUMBER = 1;
        /**
         * Raw wire number of the enum, kept as an int so that values unknown to Common.MsgType are
         * preserved.
         */
        private int type_;
        @Override
        public int getTypeValue() {
            return type_;
        }
        @Override
        public Common.MsgType getType() {
            // When valueOf yields null for a number it does not know, the method returns
            // UNRECOGNIZED instead of null; getTypeValue still gives the raw number.
            @SuppressWarnings("deprecation")
            Common.MsgType result = Common.MsgType.valueOf(type_);
            return result == null ? Common.MsgType.UNRECOGNIZED : result;
        }

        public static final int DTS_ID_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString. It is volatile so that when a getter swaps the
         * stored form, other threads see the new reference.
         */
        private volatile Object dtsId_;
        @Override
        public String getDtsId() {
            Object ref = dtsId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                dtsId_ = s;
                return s;
            }
        }
        /**
         * The reverse of getDtsId: a String is encoded to UTF-8 once and the ByteString is cached
         * back, which lets writeTo and getSerializedSize reuse the encoded bytes.
         */
        @Override
        public ByteString
        getDtsIdBytes() {
            Object ref = dtsId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                dtsId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int OFFSET_FIELD_NUMBER = 3;
        /**
         * Same dual String/ByteString storage and lazy conversion as dtsId_, under wire field
         * number 3.
         */
        private volatile Object offset_;
        @Override
        public String getOffset() {
            Object ref = offset_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                offset_ = s;
                return s;
            }
        }
        @Override
        public ByteString
        getOffsetBytes() {
            Object ref = offset_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                offset_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int POSITION_FIELD_NUMBER = 4;
        /**
         * Same dual storage as dtsId_, under wire field number 4.
         */
        private volatile Object position_;
        @Override
        public String getPosition() {
            Object ref = position_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                position_ = s;
                return s;
            }
        }
        @Override
        public ByteString
        getPositionBytes() {
            Object ref = position_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                position_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        /**
         * Same dual storage as dtsId_, under wire field number 5.
         */
        private volatile Object timestamp_;
        @Override
        public String getTimestamp() {
            Object ref = timestamp_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                timestamp_ = s;
                return s;
            }
        }
        @Override
        public ByteString
        getTimestampBytes() {
            Object ref = timestamp_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                timestamp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Cached answer for isInitialized: -1 means not yet computed and 1 means initialized. No
         * code in this class stores 0, so the 0 branch below is never taken.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field is required, so the first check stores 1 and the method returns true from
            // then on.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fields are written in field-number order, and each one is skipped while it holds its
            // default value; the type is compared against MsgType.UNKNOW's number to decide that.
            if (this.type_ != Common.MsgType.UNKNOW.getNumber()) {
                output.writeEnum(1, this.type_);
            }
            // Asking for the bytes form here also caches the UTF-8 encoding, which the writeString
            // call just below then reuses for field 2.
            if (!getDtsIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.dtsId_);
            }
            if (!getOffsetBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.offset_);
            }
            if (!getPositionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.position_);
            }
            if (!getTimestampBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.timestamp_);
            }
            // Unknown fields go last, so tags this message did not recognise when parsing are
            // written back out unchanged.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until the first call. Caching it is valid because the message's
            // field values never change after it is built.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (this.type_ != Common.MsgType.UNKNOW.getNumber()) {
                // Each present field costs its tag bytes plus its payload; for example a type
                // number of 3 costs 1 tag byte plus 1 varint byte, which is 2 bytes.
                size += CodedOutputStream
                        .computeEnumSize(1, this.type_);
            }
            if (!getDtsIdBytes().isEmpty()) {
                // A length-delimited string costs tag, length and data; for example dtsId "abc"
                // costs 1 + 1 + 3 = 5 bytes.
                size += GeneratedMessageV3.computeStringSize(2, this.dtsId_);
            }
            if (!getOffsetBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.offset_);
            }
            if (!getPositionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.position_);
            }
            if (!getTimestampBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.timestamp_);
            }
            // The size includes the retained unknown fields, which keeps it in line with what
            // writeTo actually emits.
            size += unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects that are not End instances are handed to the superclass comparison instead
            // of being rejected here.
            if (!(obj instanceof End)) {
                return super.equals(obj);
            }
            End other = (End) obj;

            boolean result = true;
            // The type is compared by raw number, so two messages with different unknown enum
            // numbers are not equal even though both report UNRECOGNIZED.
            result = result && (this.type_ == other.type_);
            // Strings are compared by decoded content, so a field stored as a ByteString equals
            // the same text stored as a String.
            result = result && getDtsId()
                    .equals(other.getDtsId());
            result = result && getOffset()
                    .equals(other.getOffset());
            result = result && getPosition()
                    .equals(other.getPosition());
            result = result && getTimestamp()
                    .equals(other.getTimestamp());
            // Unknown fields take part in equality, so two messages with the same known fields but
            // different retained extra tags differ.
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // memoizedHashCode is 0 until the hash is first computed, so a hash that really comes
            // out as 0 is worked out again on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The hash mixes the descriptor, then each field number followed by that field's
            // value, then the unknown fields. Fields that are equal under equals therefore give
            // equal hashes.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + TYPE_FIELD_NUMBER;
            hash = (53 * hash) + type_;
            hash = (37 * hash) + DTS_ID_FIELD_NUMBER;
            hash = (53 * hash) + getDtsId().hashCode();
            hash = (37 * hash) + OFFSET_FIELD_NUMBER;
            hash = (53 * hash) + getOffset().hashCode();
            hash = (37 * hash) + POSITION_FIELD_NUMBER;
            hash = (53 * hash) + getPosition().hashCode();
            hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
            hash = (53 * hash) + getTimestamp().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload delegates to PARSER, which builds the message through the
         * stream constructor and wraps failures as InvalidProtocolBufferException.
         */
        public static End parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static End parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static End parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static End parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static End parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static End parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * The InputStream and CodedInputStream overloads go through parseWithIOException, which
         * surfaces plain I/O errors as IOException instead of wrapping them.
         */
        public static End parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static End parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can sit back to back on one stream.
         */
        public static End parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static End parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static End parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static End parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Ignores the message it is called on and returns a new empty Builder.
         */
        @Override
        public EndOuterClass.End.Builder newBuilderForType() {
            return newBuilder();
        }

        public static EndOuterClass.End.Builder newBuilder() {
            // toBuilder on DEFAULT_INSTANCE takes the empty-Builder branch, so this returns a
            // Builder with every field at its default.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static EndOuterClass.End.Builder newBuilder(EndOuterClass.End prototype) {
            // Starts from defaults and copies only the prototype's non-default fields, which gives
            // the same field values as the prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public EndOuterClass.End.Builder toBuilder() {
            // The default instance has nothing to copy, so merging is skipped for it; any other
            // instance is copied in through mergeFrom(End).
            return this == DEFAULT_INSTANCE
                    ? new EndOuterClass.End.Builder() : new EndOuterClass.End.Builder().mergeFrom(this);
        }

        @Override
        protected EndOuterClass.End.Builder newBuilderForType(
                BuilderParent parent) {
            // Builders created with a parent notify that parent through onChanged, which lets
            // nested builders pass changes upward.
            EndOuterClass.End.Builder builder = new EndOuterClass.End.Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of End with the same fields as plain, non-volatile references.
         * Setters, clear and merge methods call onChanged after each change, and build or
         * buildPartial copies the field references into a new End.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<EndOuterClass.End.Builder> implements
                EndOuterClass.EndOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return EndOuterClass.internal_static_baidu_river_End_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Same lazily bound accessor table as the message's, so reflective setField and
                // getField work on the Builder too.
                return EndOuterClass.internal_static_baidu_river_End_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                EndOuterClass.End.class, EndOuterClass.End.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (EndOuterClass.End.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets each field to the same defaults the message's no-arg constructor uses, after
             * the superclass clears the unknown fields.
             */
            @Override
            public EndOuterClass.End.Builder clear() {
                super.clear();
                type_ = 0;

                dtsId_ = "";

                offset_ = "";

                position_ = "";

                timestamp_ = "";

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return EndOuterClass.internal_static_baidu_river_End_descriptor;
            }

            @Override
            public EndOuterClass.End getDefaultInstanceForType() {
                return EndOuterClass.End.getDefaultInstance();
            }

            @Override
            public EndOuterClass.End build() {
                // The isInitialized check cannot fail for this message because it has no required
                // fields, so build behaves like buildPartial.
                EndOuterClass.End result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public EndOuterClass.End buildPartial() {
                // The field references are shared, not copied; this works because String and
                // ByteString are both immutable, so later setter calls on the Builder replace
                // references rather than change the built message.
                EndOuterClass.End result = new EndOuterClass.End(this);
                result.type_ = type_;
                result.dtsId_ = dtsId_;
                result.offset_ = offset_;
                result.position_ = position_;
                result.timestamp_ = timestamp_;
                onBuilt();
                return result;
            }

            @Override
            public EndOuterClass.End.Builder clone() {
                return (EndOuterClass.End.Builder) super.clone();
            }
            @Override
            public EndOuterClass.End.Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return (EndOuterClass.End.Builder) super.setField(field, value);
            }
            @Override
            public EndOuterClass.End.Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (EndOuterClass.End.Builder) super.clearField(field);
            }
            @Override
            public EndOuterClass.End.Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (EndOuterClass.End.Builder) super.clearOneof(oneof);
            }
            @Override
            public EndOuterClass.End.Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (EndOuterClass.End.Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public EndOuterClass.End.Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return (EndOuterClass.End.Builder) super.addRepeatedField(field, value);
            }
            /**
             * An End argument takes the typed path below; any other Message is merged reflectively
             * by the superclass.
             */
            @Override
            public EndOuterClass.End.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof EndOuterClass.End) {
                    return mergeFrom((EndOuterClass.End)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges with proto3 rules: only fields that hold non-default values in other are
             * copied, so an empty or zero field in other never clears a value already set here.
             * For example, a builder with dtsId "a" merged with an other whose dtsId is "" keeps
             * "a".
             */
            public Builder mergeFrom(EndOuterClass.End other) {
                // Merging the shared default instance is a no-op, so the identity check returns
                // early without marking the builder changed.
                if (other == EndOuterClass.End.getDefaultInstance()) return this;
                // setTypeValue copies the raw number, so an enum number unknown to MsgType carries
                // over too.
                if (other.type_ != 0) {
                    setTypeValue(other.getTypeValue());
                }
                if (!other.getDtsId().isEmpty()) {
                    // The raw stored object is copied, whether String or ByteString, which avoids
                    // converting it again.
                    dtsId_ = other.dtsId_;
                    onChanged();
                }
                if (!other.getOffset().isEmpty()) {
                    offset_ = other.offset_;
                    onChanged();
                }
                if (!other.getPosition().isEmpty()) {
                    position_ = other.position_;
                    onChanged();
                }
                if (!other.getTimestamp().isEmpty()) {
                    timestamp_ = other.timestamp_;
                    onChanged();
                }
                // Unknown fields are merged from other as well, so tags other kept from its own
                // parse are carried into the result.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public EndOuterClass.End.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                EndOuterClass.End parsedMessage = null;
                try {
                    // parsePartialFrom skips the initialized check, and since the fields read are
                    // then merged here, a later build still runs that check.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Fields read before the error are kept: the partial message is merged in the
                    // finally block below, and the original I/O failure is rethrown unwrapped.
                    parsedMessage = (EndOuterClass.End) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // The null check covers a failure that happened before any message object
                    // existed.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int type_ = 0;
            @Override
            public int getTypeValue() {
                return type_;
            }
            /**
             * Accepts any int, including numbers with no MsgType constant; getType then reports
             * UNRECOGNIZED while getTypeValue returns the number as given.
             */
            public EndOuterClass.End.Builder setTypeValue(int value) {
                type_ = value;
                onChanged();
                return this;
            }
            @Override
            public Common.MsgType getType() {
                @SuppressWarnings("deprecation")
                Common.MsgType result = Common.MsgType.valueOf(type_);
                return result == null ? Common.MsgType.UNRECOGNIZED : result;
            }
            /**
             * Stores the constant's wire number, so getTypeValue and the serialized form both
             * carry that number.
             */
            public EndOuterClass.End.Builder setType(Common.MsgType value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                type_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Resets to wire number 0, the same value the no-arg constructor and clear use.
             */
            public EndOuterClass.End.Builder clearType() {

                type_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of the dual String/ByteString storage; it is not volatile, which fits a
             * Builder being used from one thread at a time.
             */
            private Object dtsId_ = "";
            @Override
            public String getDtsId() {
                Object ref = dtsId_;
                // Same lazy conversion as the message getter, with the branches in the opposite
                // order; the decoded String replaces the ByteString.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    dtsId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString
            getDtsIdBytes() {
                Object ref = dtsId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    dtsId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected so that the field always holds a String or a ByteString, which the
             * getters rely on when they cast.
             */
            public EndOuterClass.End.Builder setDtsId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                dtsId_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's value, the empty string, so the field is skipped
             * when the message is written.
             */
            public EndOuterClass.End.Builder clearDtsId() {

                dtsId_ = EndOuterClass.End.getDefaultInstance().getDtsId();
                onChanged();
                return this;
            }

            public EndOuterClass.End.Builder setDtsIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8, the same rule the
                // parser enforces, so the Builder cannot hold text the parser would refuse.
                checkByteStringIsUtf8(value);

                dtsId_ = value;
                onChanged();
                return this;
            }

            /**
             * Same storage and conversion rules as dtsId_, for field 3.
             */
            private Object offset_ = "";
            @Override
            public String getOffset() {
                Object ref = offset_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    offset_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString
            getOffsetBytes() {
                Object ref = offset_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    offset_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null for the same reason as setDtsId.
             */
            public EndOuterClass.End.Builder setOffset(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                offset_ = value;
                onChanged();
                return this;
            }

            public EndOuterClass.End.Builder clearOffset() {

                offset_ = EndOuterClass.End.getDefaultInstance().getOffset();
                onChanged();
                return this;
            }

            /**
             * Validates UTF-8 like setDtsIdBytes before storing the bytes unchanged.
             */
            public EndOuterClass.End.Builder setOffsetBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                offset_ = value;
                onChanged();
                return this;
            }

            /**
             * Same storage and conversion rules as dtsId_, for field 4.
             */
            private Object position_ = "";
            @Override
            public String getPosition() {
                Object ref = position_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    position_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString
            getPositionBytes() {
                Object ref = position_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    position_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null for the same reason as setDtsId.
             */
            public EndOuterClass.End.Builder setPosition(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                position_ = value;
                onChanged();
                return this;
            }

            public EndOuterClass.End.Builder clearPosition() {

                position_ = EndOuterClass.End.getDefaultInstance().getPosition();
                onChanged();
                return this;
            }

            /**
             * Validates UTF-8 like setDtsIdBytes before storing the bytes unchanged.
             */
            public EndOuterClass.End.Builder setPositionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                position_ = value;
                onChanged();
                return this;
            }

            /**
             * Same storage and conversion rules as dtsId_, for field 5.
             */
            private Object timestamp_ = "";
            @Override
            public String getTimestamp() {
                Object ref = timestamp_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    timestamp_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString
            getTimestampBytes() {
                Object ref = timestamp_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    timestamp_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null for the same reason as setDtsId.
             */
            public EndOuterClass.End.Builder setTimestamp(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                timestamp_ = value;
                onChanged();
                return this;
            }

            public EndOuterClass.End.Builder clearTimestamp() {

                timestamp_ = EndOuterClass.End.getDefaultInstance().getTimestamp();
                onChanged();
                return this;
            }

            /**
             * Validates UTF-8 like setDtsIdBytes before storing the bytes unchanged.
             */
            public EndOuterClass.End.Builder setTimestampBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                timestamp_ = value;
                onChanged();
                return this;
            }
            @Override
            public final EndOuterClass.End.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replaces the unknown fields by way of the proto3-specific setter.
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final EndOuterClass.End.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared all-defaults instance. newBuilder, the merge shortcut and the clear methods
         * compare against it or read values from it.
         */
        private static final EndOuterClass.End DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new EndOuterClass.End();
        }

        public static EndOuterClass.End getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single shared parser; its parsePartialFrom runs the stream constructor, which is the
         * only path the static parseFrom methods use to turn bytes into an End.
         */
        private static final Parser<End>
                PARSER = new AbstractParser<End>() {
            @Override
            public End parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new End(input, extensionRegistry);
            }
        };

        public static Parser<End> parser() {
            return PARSER;
        }

        @Override
        public Parser<End> getParserForType() {
            return PARSER;
        }

        @Override
        public EndOuterClass.End getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Set once, in the static block below, and read by both End and Builder for descriptors and
     * reflection.
     */
    private static final Descriptors.Descriptor
            internal_static_baidu_river_End_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_baidu_river_End_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Assigned by the assigner callback during internalBuildGeneratedFileFrom, so it is null until
     * the static block has reached that point.
     */
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized form of the file descriptor, holding the message layout; the dependency list
        // passed with it below supplies Common's descriptor, which the type field refers to.
        String[] descriptorData = {
                "\n\tEnd.proto\022\031com.pelritec.dts.protobuf" +
                        "\032\014Common.proto\"|\n\003End\0220\n\004type\030\001 \001(\0162\042." +
                        "com.pelritec.dts.protobuf.MsgType\022\016\n\006dts_id\030\002" +
                        " \001(\t\022\016\n\006offset\030\003 \001(\t\022\020\n\010position\030\004 \001(\t\022" +
                        "\021\n\ttimestamp\030\005 \001(\tb\006proto3"
        };
        // The callback receives the built FileDescriptor and stores it in descriptor; returning
        // null means there is no extension registry to fill.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Building the file descriptor needs Common's descriptor first, because the type field's
        // enum is defined there.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                Common.getDescriptor(),
                        }, assigner);
        // Runs after the assigner has stored the file descriptor; End is the first message type
        // declared in it, hence index 0.
        internal_static_baidu_river_End_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // These names, in field order, give the accessor methods (getType, getDtsId and so on)
        // that reflective access binds to through ensureFieldAccessorsInitialized.
        internal_static_baidu_river_End_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_baidu_river_End_descriptor,
                new String[] { "Type", "DtsId", "Offset", "Position", "Timestamp", });
        Common.getDescriptor();
    }


    // @@protoc_insertion_point(outer_class_scope)
}
