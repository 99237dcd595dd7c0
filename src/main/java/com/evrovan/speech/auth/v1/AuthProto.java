package com.evrovan.speech.auth.v1;

public final class AuthProto {
    private AuthProto() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static final com.google.protobuf.Descriptors.Descriptor internal_static_sogou_speech_auth_v1_CreateTokenRequest_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sogou_speech_auth_v1_CreateTokenRequest_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_sogou_speech_auth_v1_CreateTokenResponse_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sogou_speech_auth_v1_CreateTokenResponse_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u0019speech/auth/v1/auth.proto\u0012\u0014sogou.speech.auth.v1\u001a"
                + "\u001fgoogle/protobuf/timestamp.proto\u001a\u001egoogle/protobuf/duration.proto\"i\n\u0012CreateTo"
                + "kenRequest\u0012\r\n\u0005appid\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006appkey\u0018\u0002 \u0001(\t\u0012&\n"
                + "\u0003exp\u0018\u0003 \u0001(\u000b2\u0019.google.protobuf.Duration\u0012\f\n\u0004uuid\u0018\u0004"
                + " \u0001(\t\"\u0082\u0001\n\u0013CreateTokenResponse\u0012\r\n\u0005token\u0018\u0002 \u0001(\t\u0012.\n"
                + "\nbegin_time\u0018\u0003 \u0001(\u000b2\u001a.google.protobuf.Timestamp\u0012,\n\bend_time\u0018\u0004 \u0001(\u000b2\u001a"
                + ".google.protobuf.Timestamp2j\n\u0004auth\u0012b\n\u000bCreateToken\u0012(.sogou.speech.auth.v1.C"
                + "reateTokenRequest\u001a).sogou.speech.auth.v1.CreateTokenResponseB[\n\u0018c"
                + "om.sogou.speech.auth.v1B\tAuthProtoP\u0001Z)golang.speech.x.example/apis/"
                + "auth/v1;auth\u00f8\u0001\u0001\u00a2\u0002\u0003SPBb\u0006proto3"};
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{com.google.protobuf.TimestampProto.getDescriptor(), com.google.protobuf.DurationProto.getDescriptor(),},
                        assigner);
        internal_static_sogou_speech_auth_v1_CreateTokenRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_sogou_speech_auth_v1_CreateTokenRequest_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_sogou_speech_auth_v1_CreateTokenRequest_descriptor,
                new String[]{"Appid", "Appkey", "Exp", "Uuid",});
        internal_static_sogou_speech_auth_v1_CreateTokenResponse_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_sogou_speech_auth_v1_CreateTokenResponse_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_sogou_speech_auth_v1_CreateTokenResponse_descriptor,
                new String[]{"Token", "BeginTime", "EndTime",});
        com.google.protobuf.TimestampProto.getDescriptor();
        com.google.protobuf.DurationProto.getDescriptor();
    }
}
