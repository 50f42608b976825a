/*
 * Checks the array helpers of the generated struct classes. allocateArray is expected to reserve
 * count × sizeof bytes, and asSlice(segment, i) should select element i. Reads at raw offsets
 * confirm where each element's fields land. The tests also check that reinterpret sizes a bare
 * address as count × sizeof, that it runs a cleanup action when its arena closes, and that a
 * negative count is refused.
 */
package dev.quanebex.panama.libremidi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import org.junit.jupiter.api.Test;

class StructArraysTest {

    @Test
    void arrayElementsSitAtIndexTimesSizeof() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment configs = libremidi_midi_configuration.allocateArray(3, arena);
            MemorySegment observers = libremidi_observer_configuration.allocateArray(3, arena);
            MemorySegment ports = libremidi_midi_configuration.in_or_out_port.allocateArray(3, arena);
            // The tests expect 96 bytes for each MIDI configuration element and 104 for each
            // observer configuration element.
            assertEquals(3 * 96, configs.byteSize());
            assertEquals(3 * 104, observers.byteSize());
            assertEquals(3 * libremidi_midi_configuration.in_or_out_port.sizeof(), ports.byteSize());
            for (int i = 0; i < 3; i++) {
                // Element i starts at i × 96, so every write goes to a separate element; for i = 2
                // it goes to offset 192.
                libremidi_midi_configuration.timestamps(libremidi_midi_configuration.asSlice(configs, i), 10 + i);
                libremidi_observer_configuration.track_any(libremidi_observer_configuration.asSlice(observers, i), true);
                libremidi_midi_configuration.in_or_out_port.out_port(libremidi_midi_configuration.in_or_out_port.asSlice(ports, i), MemorySegment.ofAddress(20 + i));
            }
            for (int i = 0; i < 3; i++) {
                // timestamps sits at offset 92 within its element; for i = 2 the int is read at 2
                // × 96 + 92 = 284 and holds 12.
                assertEquals(10 + i, configs.get(ValueLayout.JAVA_INT, i * 96L + 92));
                // track_any is a single byte at offset 98, and true is stored there as 1.
                assertEquals(1, observers.get(ValueLayout.JAVA_BYTE, i * 104L + 98));
                // Each port element is one 8-byte pointer, so element i is found at i × 8.
                assertEquals(20 + i, ports.get(ValueLayout.ADDRESS, i * 8L).address());
            }
        }
    }

    @Test
    void reinterpretSpansElementCountTimesSizeofAndRejectsANegativeCount() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment configs = libremidi_midi_configuration.allocateArray(2, arena);
            libremidi_midi_configuration.version(libremidi_midi_configuration.asSlice(configs, 1), 7);
            // ofAddress gives a zero-length segment at the same memory, which reinterpret must
            // resize before any field can be read.
            MemorySegment raw = MemorySegment.ofAddress(configs.address());

            // Without a count, reinterpret spans exactly one struct; with count 2 it spans 192
            // bytes. For the observer view the same address is sized 104, because reinterpret does
            // not look at what is stored there.
            MemorySegment one = libremidi_midi_configuration.reinterpret(raw, arena, null);
            MemorySegment two = libremidi_midi_configuration.reinterpret(raw, 2, arena, null);
            MemorySegment observers = libremidi_observer_configuration.reinterpret(raw, 1, arena, null);
            assertEquals(96, one.byteSize());
            assertEquals(192, two.byteSize());
            assertEquals(104, observers.byteSize());
            // The value 7 written through the original array shows up through the reinterpreted
            // one, because both cover the same memory.
            assertEquals(7, libremidi_midi_configuration.version(libremidi_midi_configuration.asSlice(two, 1)));

            // A one-element array lets the lambda record that it ran.
            boolean[] cleaned = {false};
            try (Arena scoped = Arena.ofConfined()) {
                // The cleanup action is tied to the scoped arena and runs when that arena closes
                // at the end of the try block.
                libremidi_midi_configuration.get_timestamp.reinterpret(raw, scoped, segment -> cleaned[0] = true);
            }
            assertTrue(cleaned[0]);

            assertThrows(IllegalArgumentException.class, () -> libremidi_midi_configuration.allocateArray(-1, arena));
            assertThrows(IllegalArgumentException.class, () -> libremidi_observer_configuration.allocateArray(-1, arena));
            assertThrows(IllegalArgumentException.class, () -> libremidi_midi_configuration.reinterpret(raw, -1, arena, null));
        }
    }
}
