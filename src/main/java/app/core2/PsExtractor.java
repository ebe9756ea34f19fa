/*
 * Parses an MPEG-2 program stream. sniff checks for a pack header followed by a start code prefix.
 * read is called repeatedly, and each call handles a duration search or seek, a pack header, a
 * system header, a stray byte or one PES packet. With a known input length, the first calls seek
 * near the end for the last SCR and then to the start for the first, storing both in psReader, and
 * afterwards a seek map is published once. PES packets go by stream id to PesReaders that share
 * the extractor's TimestampAdjuster, which seek may re-base and whose readers it resets. setOutput
 * must precede read.
 */
package app.core2;

import android.util.SparseArray;

public final class PsExtractor implements Extractor {
    /**
     * Receives tracks and the seek map, and read dereferences it, so setOutput has to come first.
     */
    public ExtractorOutput output;
    public final PsReader psReader;
    /**
     * Scratch buffer created with 4096 bytes. It holds peeked start codes and headers, and read
     * reloads it with each PES packet that has a reader.
     */
    public final ViewHelper packetBuffer;
    /**
     * PES readers keyed by the low byte of the packet start code. Only ids matched as private
     * stream 1, audio or video ever get an entry.
     */
    public final SparseArray<PesReader> payloadReaders;
    public final TimestampAdjuster timestampAdjuster;
    public PsSeeker seeker;
    /**
     * Becomes true once the reader-creation window is passed. After that no new readers are made,
     * and endTracks has been called exactly once.
     */
    public boolean tracksEnded;
    public boolean sawAudio;
    public boolean sawVideo;
    /**
     * Input position where the most recently created reader was made. It is the base of the short
     * window once both audio and video are seen.
     */
    public long firstTrackPosition;
    /**
     * Ensures the seek map is published on only one call, the first after duration measurement
     * ends.
     */
    public boolean outputStarted;
    @Override
    public void setOutput(ExtractorOutput output) {
        this.output = output;
    }
    @Override
    public void seek(long timeUs, long position) {
        // The adjuster is re-based unless it already has a timestamp offset and its first sample
        // timestamp is zero or equals the target position.
        if (timestampAdjuster.getTimestampOffsetUs() == TIME_UNSET ||
                (timestampAdjuster.getFirstSampleTimestampUs() != 0 &&
                        timestampAdjuster.getFirstSampleTimestampUs() != position)) {
            synchronized (timestampAdjuster) {
                timestampAdjuster.firstSampleTimestampUs = position;
                timestampAdjuster.timestampOffsetUs = TIME_UNSET;
            }
        }
        if (seeker != null) {
            seeker.b(position);
        }
        // Each PES reader forgets its first DTS, so the next DTS reaches the adjuster again, and
        // its elementary stream reader is told to seek.
        for (int i = 0; i < payloadReaders.size(); i++) {
            PesReader pesReader = payloadReaders.valueAt(i);
            pesReader.seenFirstDts = false;
            pesReader.elementaryStreamReader.seek();
        }
    }
    @Override
    public boolean sniff(ExtractorInput input) {
        final byte[] scratch = new byte[14];
        // Requires a DefaultExtractorInput, and any other implementation throws ClassCastException
        // here.
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        defaultInput.peekFully(scratch, 0, 14, false);
        // Bytes are masked with 0xFF before shifting so negative bytes don't sign-extend. The four
        // bytes must read big-endian as 0x000001BA.
        if (PACK_START_CODE != ((scratch[0] & 0xFF) << 24 | (scratch[1] & 0xFF) << 16 | (scratch[2] & 0xFF) << 8 | (scratch[3] & 0xFF))) { return false; }
        // Marker bits of an MPEG-2 pack header.
        if ((scratch[4] & 0xC4) != 0x44) { return false; }
        if ((scratch[6] & 0x04) != 0x04) { return false; }
        if ((scratch[8] & 0x04) != 0x04) { return false; }
        if ((scratch[9] & 0x01) != 0x01) { return false; }
        if ((scratch[12] & 0x03) != 0x03) { return false; }
        // Skip the pack stuffing bytes, then expect a start code prefix.
        defaultInput.advancePeekPosition(scratch[13] & 0x07, false);
        // Example: byte 13 of 0xFA gives 0xFA & 0x07 = 2 stuffing bytes skipped, and the next
        // three bytes must then be 00 00 01.
        defaultInput.peekFully(scratch, 0, 3, false);
        return PACKET_START_CODE_PREFIX == ((scratch[0] & 0xFF) << 16 | (scratch[1] & 0xFF) << 8 | (scratch[2] & 0xFF));
    }
    public PsExtractor() {
        timestampAdjuster = new TimestampAdjuster();
        packetBuffer = new ViewHelper(4096);
        payloadReaders = new SparseArray<PesReader>();
        psReader = new PsReader();
    }
    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws ParserException {
        com.google.android.gms.internal.ads.e_2.e(output);
        // An unknown length, LENGTH_UNSET, skips the whole duration measurement.
        long inputLength = input.getLength();
        if (inputLength != LENGTH_UNSET) {
            boolean durationReadFinished;
            switch (psReader.type) {
                case 0:
                    durationReadFinished = psReader.durationReadFinished;
                    break;
                default:
                    durationReadFinished = psReader.durationReadFinished;
                    break;
            }
            // Duration is measured over several calls: first the last SCR near the end, then the
            // first SCR at the start, then the difference. Each step returns so that the next call
            // sees the updated flags.
            if (!durationReadFinished) {
                long targetPosition = 0;
                long scrValue = TIME_UNSET;
                if (psReader.lastScrValueRead) {
                    // No SCR was found near the end, so the duration stays unmeasured.
                    if (psReader.lastScrValue == TIME_UNSET) {
                        psReader.finishReadDuration(input);
                        return RESULT_CONTINUE;
                    }
                    if (psReader.firstScrValueRead) {
                        long firstScrValue = psReader.firstScrValue;
                        if (firstScrValue != TIME_UNSET) {
                            long firstScrTimeUs = psReader.timestampAdjuster.adjustTsTimestamp(firstScrValue);
                            // Duration is the gap between the adjusted last and first SCR. If no
                            // first SCR was found, durationUs is left as it was.
                            psReader.durationUs = psReader.timestampAdjuster.adjustTsTimestamp(psReader.lastScrValue) - firstScrTimeUs;
                        }
                        psReader.finishReadDuration(input);
                        return RESULT_CONTINUE;
                    }
                    // Search the first bytes of the stream for the first SCR value.
                    int bytesToSearch = (int) Math.min(20000L, input.getLength());
                    // Searching waits until the input is at position 0. Until then control falls
                    // through with targetPosition 0, and a seek to the start is requested.
                    if (input.getPosition() == 0L) {
                        psReader.packetBuffer.reset(bytesToSearch);
                        input.resetPeekPosition();
                        byte[] searchData = psReader.packetBuffer.data;
                        ((DefaultExtractorInput) input).peekFully(searchData, 0, bytesToSearch, false);
                        ViewHelper searchBuffer = psReader.packetBuffer;
                        int searchPosition = searchBuffer.position;
                        int searchLimit = searchBuffer.limit;
                        // The loop stops at limit - 4 so the four-byte read stays inside the
                        // peeked data. A pack start code whose SCR decodes as TIME_UNSET is passed
                        // over.
                        for (; searchPosition < searchLimit - 3; searchPosition++) {
                            if (PsReader.peekIntAtPosition(searchBuffer.data, searchPosition) == PACK_START_CODE) {
                                searchBuffer.setPosition(searchPosition + 4);
                                long value = PsReader.readScrValueFromPack(searchBuffer);
                                if (value != TIME_UNSET) {
                                    scrValue = value;
                                    break;
                                }
                            }
                        }
                        // The result is stored even as TIME_UNSET, so the next call finishes
                        // instead of searching again.
                        psReader.firstScrValue = scrValue;
                        psReader.firstScrValueRead = true;
                        return RESULT_CONTINUE;
                    }
                } else {
                    // Search the last bytes of the stream for the last SCR value.
                    long length = input.getLength();
                    int bytesToSearch = (int) Math.min(20000L, length);
                    // Example: a 100000-byte input gives bytesToSearch 20000 and targetPosition
                    // 80000, while a 5000-byte input gives targetPosition 0.
                    targetPosition = length - bytesToSearch;
                    if (input.getPosition() == targetPosition) {
                        psReader.packetBuffer.reset(bytesToSearch);
                        input.resetPeekPosition();
                        byte[] searchData = psReader.packetBuffer.data;
                        ((DefaultExtractorInput) input).peekFully(searchData, 0, bytesToSearch, false);
                        ViewHelper searchBuffer = psReader.packetBuffer;
                        int searchStart = searchBuffer.position;
                        // Scans backwards from the last position where four bytes fit, so the
                        // first match is the final pack header in the window.
                        for (int searchPosition = searchBuffer.limit - 4; searchPosition >= searchStart; searchPosition--) {
                            if (PsReader.peekIntAtPosition(searchBuffer.data, searchPosition) == PACK_START_CODE) {
                                searchBuffer.setPosition(searchPosition + 4);
                                long value = PsReader.readScrValueFromPack(searchBuffer);
                                if (value != TIME_UNSET) {
                                    scrValue = value;
                                    break;
                                }
                            }
                        }
                        psReader.lastScrValue = scrValue;
                        psReader.lastScrValueRead = true;
                        return RESULT_CONTINUE;
                    }
                }
                // Reached when the input is not yet at the search start, so the caller seeks there
                // and calls read again.
                seekPosition.position = targetPosition;
                return RESULT_SEEK;
            }
        }
        if (!outputStarted) {
            outputStarted = true;
            // A measured duration gets a PsSeeker built from it and the input length. Otherwise an
            // unseekable map carries the unknown duration.
            if ((psReader.durationUs != TIME_UNSET)) {
                seeker = new PsSeeker(psReader.timestampAdjuster, psReader.durationUs, inputLength);
                PsSeeker psSeeker = (PsSeeker) seeker;
                output.seekMap((SeekMap) psSeeker.n);
            } else { output.seekMap(new UnseekableSeekMap(psReader.durationUs, 0)); }
        }
        // While seeker.d() returns true, each call goes to seeker.f instead of parsing packets.
        if (seeker != null && seeker.d()) { return seeker.f(input, seekPosition); }
        input.resetPeekPosition();
        long pos = LENGTH_UNSET;
        // Bytes left after the peek position. Fewer than 4 can't hold a start code, so input ends.
        // With an unknown length, the peek below decides instead.
        if ((inputLength != LENGTH_UNSET)) {
            pos = inputLength - input.getPeekPosition();
        }
        if ((pos != LENGTH_UNSET) && (pos < 4)) { return RESULT_END_OF_INPUT; }
        if (!input.peekFully(packetBuffer.data, 0, 4, true)) { return RESULT_END_OF_INPUT; }
        packetBuffer.setPosition(0);
        int nextStartCode = packetBuffer.readInt();
        if (nextStartCode == MPEG_PROGRAM_END_CODE) {
            return RESULT_END_OF_INPUT;
        }
        if (nextStartCode == PACK_START_CODE) {
            // We're handling an MPEG-2 PS stream.
            byte[] packetBufferData = packetBuffer.data;
            DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
            // The first four bytes were already peeked, so data index 9 here is header byte 13,
            // the stuffing-length byte also checked in sniff. Example: a stuffing length of 3
            // skips 14 + 3 = 17 bytes.
            defaultInput.peekFully(packetBufferData, 0, 10, false);
            packetBuffer.setPosition(9);
            int packStuffingLength = (packetBuffer.readUnsignedByte() & 0x07); // Last 3 bits.
            // Skip past any stuffing bytes in the packet header.
            defaultInput.skipFully(14 + packStuffingLength, false);
            return RESULT_CONTINUE;
        } else if (nextStartCode == SYSTEM_HEADER_START_CODE) {
            byte[] packetBufferData = packetBuffer.data;
            DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
            defaultInput.peekFully(packetBufferData, 0, 2, false);
            packetBuffer.setPosition(0);
            // The length field counts only the bytes after it, so 6 is added for the start code
            // and the field itself: a length of 12 skips 18 bytes.
            int headerLength = packetBuffer.readUnsignedShort() + 6;
            defaultInput.skipFully(headerLength, false);
            return RESULT_CONTINUE;
        } else if ((nextStartCode >> 8) != PACKET_START_CODE_PREFIX) {
            DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
            defaultInput.skipFully(1, false);
            return RESULT_CONTINUE;
        }
        // If we get here, we're reading an MPEG-2 PS PES packet.
        int streamId = nextStartCode & 0xFF;
        PesReader pesReader = payloadReaders.get(streamId);
        // Readers are created only while the window is open, and packets of unknown streams are
        // skipped either way.
        if (!tracksEnded) {
            if (pesReader == null) {
                ElementaryStreamReader elementaryStreamReader = null;
                if (streamId == PRIVATE_STREAM_1) {
                    elementaryStreamReader = new PrivateStreamReader(null);
                    sawAudio = true;
                    firstTrackPosition = input.getPosition();
                } else if ((streamId & 0XE0) == AUDIO_STREAM) {
                    elementaryStreamReader = new AudioReader(null);
                    sawAudio = true;
                    firstTrackPosition = input.getPosition();
                } else if ((streamId & 0xF0) == VIDEO_STREAM) {
                    elementaryStreamReader = new VideoReader(null);
                    sawVideo = true;
                    firstTrackPosition = input.getPosition();
                }
                if ((elementaryStreamReader != null)) {
                    EsInfo esInfo = new EsInfo(Integer.MIN_VALUE, streamId, 256);
                    elementaryStreamReader.init(output, esInfo);
                    pesReader = new PesReader(elementaryStreamReader, timestampAdjuster);
                    payloadReaders.put(streamId, pesReader);
                }
            }
            // We have at most one audio stream and at most one video stream. If we've started reading
            // both, we can end the extractors' tracks.
            long maxSearchPosition = sawAudio && sawVideo ? firstTrackPosition + MAX_STR_LENGTH_AFTER_AUDIO_AND_VIDEO_FOUND : MAX_STR_LENGTH;
            // Example: both kinds seen with the newest reader created at 5000 closes the window
            // past 13192. With one kind only, the limit is 1048576 bytes from the start.
            if ((input.getPosition() > maxSearchPosition)) {
                tracksEnded = true;
                output.endTracks();
            }
        }
        byte[] packetBufferData = packetBuffer.data;
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        defaultInput.peekFully(packetBufferData, 0, 2, false);
        packetBuffer.setPosition(0);
        // Example: a length field of 256 makes the whole packet 262 bytes, read or skipped in one
        // go.
        int packetLength = packetBuffer.readUnsignedShort() + 6;
        if (pesReader == null) {
            defaultInput.skipFully(packetLength, false);
        } else {
            // The packet is consumed in full, unlike the peeks, and parsing starts after its
            // six-byte start code and length.
            packetBuffer.reset(packetLength);
            defaultInput.readFully(packetBuffer.data, 0, packetLength, false);
            packetBuffer.setPosition(6);
            ViewHelper buffer = packetBuffer;
            // Parse the PES header flags and the optional timestamps.
            buffer.readBytes(pesReader.pesScratch.data, 0, 3);
            pesReader.pesScratch.setPosition(0);
            pesReader.pesScratch.skipBits(8);
            pesReader.ptsFlag = pesReader.pesScratch.readBit();
            pesReader.dtsFlag = pesReader.pesScratch.readBit();
            pesReader.pesScratch.skipBits(6);
            int extendedHeaderLength = pesReader.pesScratch.readBits(8);
            // The header length must fit both the scratch array and the bytes left in the packet.
            if (extendedHeaderLength > pesReader.pesScratch.data.length
                    || extendedHeaderLength > buffer.limit - buffer.position) {
                // The header does not fit in the packet; drop the packet.
                packetBuffer.setLimit(packetBuffer.data.length);
                return RESULT_CONTINUE;
            }
            buffer.readBytes(pesReader.pesScratch.data, 0, extendedHeaderLength);
            pesReader.pesScratch.setPosition(0);
            long timeUs = 0;
            // Without a PTS the payload is passed on with time 0.
            if (pesReader.ptsFlag) {
                pesReader.pesScratch.skipBits(4);
                int ptsHigh = pesReader.pesScratch.readBits(3);
                pesReader.pesScratch.skipBits(1);
                int ptsMiddle = pesReader.pesScratch.readBits(15);
                pesReader.pesScratch.skipBits(1);
                // The 33-bit PTS is rebuilt from 3 + 15 + 15 bits split by marker bits, and the
                // long cast keeps bit 32. Example: high 1 with middle and low 0 gives 1 << 30 =
                // 1073741824.
                long pts = (long) ptsHigh << 30 | ptsMiddle << 15 | pesReader.pesScratch.readBits(15);
                pesReader.pesScratch.skipBits(1);
                // Only the first DTS after reader creation or a seek is read. Its converted value
                // is discarded, so the call matters only for its effect on the shared adjuster.
                if (!pesReader.seenFirstDts && pesReader.dtsFlag) {
                    pesReader.pesScratch.skipBits(4);
                    int dtsHigh = pesReader.pesScratch.readBits(3);
                    pesReader.pesScratch.skipBits(1);
                    int dtsMiddle = pesReader.pesScratch.readBits(15);
                    pesReader.pesScratch.skipBits(1);
                    int dtsLow = pesReader.pesScratch.readBits(15);
                    pesReader.pesScratch.skipBits(1);
                    pesReader.timestampAdjuster.adjustTsTimestamp(dtsMiddle << 15 | (long) dtsHigh << 30 | dtsLow);
                    pesReader.seenFirstDts = true;
                }
                timeUs = pesReader.timestampAdjuster.adjustTsTimestamp(pts);
            }
            // The elementary stream reader gets the payload that follows the PES header.
            pesReader.elementaryStreamReader.packetStarted(timeUs, 4);
            pesReader.elementaryStreamReader.consume(buffer);
            pesReader.elementaryStreamReader.packetFinished();
            // Restores the full-array limit after reset(packetLength), so later peeks can use the
            // whole buffer.
            packetBuffer.setLimit(packetBuffer.data.length);
        }
        return RESULT_CONTINUE;
    }
    /**
     * Pack, system header and program end codes are the three-byte prefix 00 00 01 followed by BA,
     * BB and B9.
     */
    public static final int PACK_START_CODE = 0x000001BA;
    public static final int SYSTEM_HEADER_START_CODE = 0x000001BB;
    public static final int PACKET_START_CODE_PREFIX = 0x000001;
    public static final int MPEG_PROGRAM_END_CODE = 0x000001B9;
    /**
     * Readers may be created up to 1 MiB into the input, or up to 8 KiB past firstTrackPosition
     * once audio and video are both seen.
     */
    public static final int MAX_STR_LENGTH = 1024 * 1024;
    public static final int MAX_STR_LENGTH_AFTER_AUDIO_AND_VIDEO_FOUND = 8 * 1024;
    public static final int PRIVATE_STREAM_1 = 0xBD;
    public static final int AUDIO_STREAM = 0xC0;
    public static final int VIDEO_STREAM = 0xE0;
    /**
     * One above Long.MIN_VALUE, marking an unknown time.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final long LENGTH_UNSET = -1L;
    /**
     * Result codes returned by read: continue, seek to seekPosition, or end of input.
     */
    private static final int RESULT_CONTINUE = 0;
    private static final int RESULT_SEEK = 1;
    private static final int RESULT_END_OF_INPUT = -1;
}
