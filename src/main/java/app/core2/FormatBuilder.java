/*
 * Mutable builder for Format: fields are set directly or through chaining setters that return
 * this, and build passes the builder itself to the Format constructor. The no-argument constructor
 * marks unknown numeric values with -1, while the copy constructor starts from every field of an
 * existing Format so a few can be changed before building a new one.
 */
package app.core2;

import java.util.List;

public final class FormatBuilder {
  public List<byte[]> initializationData;
  public int selectionFlags;
  public int roleFlags;
  public int accessibilityFlags;
  public String label;
  public int tileCount;
  public Class cryptoType;
  public int width;
  public String codecs;
  public String id;
  public int rotationDegrees;
  public float volume;
  public String sampleMimeType;
  public FormatMetadata metadata;
  public int encoderDelay;
  public long subsampleOffsetUs;
  public int maxInputSize;
  public int pcmEncoding;
  public int maxSubLayers;
  public com.google.android.gms.internal.ads.w9_2 drmInitData;
  public int bitrate;
  public String language;
  public int height;
  public byte[] projectionData;
  public com.google.android.gms.internal.ads.i_2 colorInfo;
  public int channelCount;
  public String containerMimeType;
  public int sampleRate;
  public int encoderPadding;
  public float frameRate;

  /**
   * Each call creates a new Format from the builder's current field values.
   */
  public final Format build() {
    return new Format(this);
  }

  /**
   * Fields not assigned here keep Java defaults, so sampleRate, roleFlags, maxSubLayers and
   * tileCount start at 0 and the strings, lists and objects at null, unlike the -1 markers below.
   */
  public FormatBuilder() {
    width = -1;
    height = -1;
    bitrate = -1;
    subsampleOffsetUs = Long.MAX_VALUE;
    maxInputSize = -1;
    channelCount = -1;
    frameRate = -1.0F;
    volume = 1.0F;
    rotationDegrees = -1;
    pcmEncoding = -1;
    encoderDelay = -1;
    encoderPadding = -1;
    selectionFlags = -1;
  }

  /**
   * Copies each field by assignment, so initializationData, projectionData and the other object
   * fields refer to the same instances as the source Format; mutating one list or array affects
   * both.
   */
  public FormatBuilder(Format format) {
    id = format.id;
    label = format.label;
    language = format.language;
    roleFlags = format.roleFlags;
    accessibilityFlags = format.accessibilityFlags;
    width = format.width;
    height = format.height;
    sampleMimeType = format.sampleMimeType;
    metadata = format.metadata;
    codecs = format.codecs;
    containerMimeType = format.containerMimeType;
    bitrate = format.bitrate;
    initializationData = format.initializationData;
    drmInitData = format.drmInitData;
    subsampleOffsetUs = format.subsampleOffsetUs;
    maxInputSize = format.maxInputSize;
    channelCount = format.channelCount;
    frameRate = format.frameRate;
    sampleRate = format.sampleRate;
    volume = format.volume;
    projectionData = format.projectionData;
    rotationDegrees = format.rotationDegrees;
    colorInfo = format.colorInfo;
    pcmEncoding = format.pcmEncoding;
    encoderDelay = format.encoderDelay;
    encoderPadding = format.encoderPadding;
    maxSubLayers = format.maxSubLayers;
    tileCount = format.tileCount;
    selectionFlags = format.selectionFlags;
    cryptoType = format.cryptoType;
  }

  /**
   * Stores the decimal text of the number, e.g. 42 becomes "42" and -1 becomes "-1".
   */
  public final FormatBuilder setId(int value) {
    id = Integer.toString(value);
    return this;
  }

  public final FormatBuilder setLanguage(String value) {
    language = value;
    return this;
  }

  /**
   * Setters only assign; none validates its value, so a negative channel count or rate is not
   * rejected here.
   */
  public final FormatBuilder setSampleMimeType(String value) {
    sampleMimeType = value;
    return this;
  }

  public final FormatBuilder setContainerMimeType(String value) {
    containerMimeType = value;
    return this;
  }

  /**
   * The list is stored as given, not copied, so later changes the caller makes to it are seen by
   * this builder.
   */
  public final FormatBuilder setInitializationData(List<byte[]> value) {
    initializationData = value;
    return this;
  }

  public final FormatBuilder setDrmInitData(com.google.android.gms.internal.ads.w9_2 value) {
    drmInitData = value;
    return this;
  }

  public final FormatBuilder setSubsampleOffsetUs(long value) {
    subsampleOffsetUs = value;
    return this;
  }

  public final FormatBuilder setMaxInputSize(int value) {
    maxInputSize = value;
    return this;
  }

  public final FormatBuilder setChannelCount(int value) {
    channelCount = value;
    return this;
  }

  public final FormatBuilder setSampleRate(int value) {
    sampleRate = value;
    return this;
  }

  public final FormatBuilder setVolume(float value) {
    volume = value;
    return this;
  }

  public final FormatBuilder setProjectionData(byte[] value) {
    projectionData = value;
    return this;
  }

  public final FormatBuilder setRotationDegrees(int value) {
    rotationDegrees = value;
    return this;
  }

  public final FormatBuilder setColorInfo(com.google.android.gms.internal.ads.i_2 value) {
    colorInfo = value;
    return this;
  }
}
