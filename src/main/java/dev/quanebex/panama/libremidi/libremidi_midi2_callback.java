package dev.quanebex.panama.libremidi;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * The C typedef {@code libremidi_midi2_callback}: a {@code void* context} followed by the
 * {@code callback} function pointer that receives MIDI 2 messages. Only its layout is needed here,
 * to build the {@code on_midi_1_or_2_callback} union of {@link libremidi_midi_configuration}.
 */
public class libremidi_midi2_callback {

    libremidi_midi2_callback() {
        // Should not be called directly
    }

    /**
     * Two pointers with no padding between them. With 8-byte pointers, context is at offset 0,
     * callback at offset 8, and the struct is 16 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        libremidi_c_h.C_POINTER.withName("context"),
        libremidi_c_h.C_POINTER.withName("callback")
    ).withName("libremidi_midi2_callback");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
