package com.evrovan.speech.mt.v1;

public final class MTProto {
    private MTProto() {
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

    static final com.google.protobuf.Descriptors.Descriptor internal_static_sogou_speech_mt_v1_TranslateTextRequest_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sogou_speech_mt_v1_TranslateTextRequest_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_sogou_speech_mt_v1_TranslateConfig_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sogou_speech_mt_v1_TranslateConfig_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_sogou_speech_mt_v1_TranslateTextResponse_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sogou_speech_mt_v1_TranslateTextResponse_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u0015speech/mt/v1/mt.proto\u0012\u0012sogou.speech.mt.v1\"Y\n\u0014Tran"
                + "slateTextRequest\u00123\n\u0006config\u0018\u0001 \u0001(\u000b2#.sogou.speech.mt.v1.Translat"
                + "eConfig\u0012\f\n\u0004text\u0018\u0002 \u0001(\t\"M\n\u000fTranslateConfig\u0012\u001c\n\u0014source_lang"
                + "uage_code\u0018\u0001 \u0001(\t\u0012\u001c\n\u0014target_language_code\u0018\u0002 \u0001(\t\"\u0081\u0001\n\u0015T"
                + "ranslateTextResponse\u0012\u0013\n\u000bsource_text\u0018\u0001 \u0001(\t\u0012\u0017\n\u000ftranslated"
                + "_text\u0018\u0002 \u0001(\t\u0012\u001c\n\u0014source_language_code\u0018\u0003 \u0001(\t\u0012\u001c\n\u0014tar"
                + "get_language_code\u0018\u0004 \u0001(\t2j\n\u0002mt\u0012d\n\rTranslateText\u0012(.sogou.speech."
                + "mt.v1.TranslateTextRequest\u001a).sogou.speech.mt.v1.TranslateTextRes"
                + "ponseBP\n\u0016com.sogou.speech.mt.v1B\u0007MTProtoP\u0001Z%golang.speech.x.e"
                + "xample/apis/mt/v1;mt\u00a2\u0002\u0003SPBb\u0006proto3"};
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                        }, assigner);
        internal_static_sogou_speech_mt_v1_TranslateTextRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_sogou_speech_mt_v1_TranslateTextRequest_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_sogou_speech_mt_v1_TranslateTextRequest_descriptor,
                new String[]{"Config", "Text",});
        internal_static_sogou_speech_mt_v1_TranslateConfig_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_sogou_speech_mt_v1_TranslateConfig_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_sogou_speech_mt_v1_TranslateConfig_descriptor,
                new String[]{"SourceLanguageCode", "TargetLanguageCode",});
        internal_static_sogou_speech_mt_v1_TranslateTextResponse_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_sogou_speech_mt_v1_TranslateTextResponse_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_sogou_speech_mt_v1_TranslateTextResponse_descriptor,
                new String[]{"SourceText", "TranslatedText",
                        "SourceLanguageCode", "TargetLanguageCode",});
    }
}
