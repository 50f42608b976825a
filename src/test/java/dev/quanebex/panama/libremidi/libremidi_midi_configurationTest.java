/*
 * Checks that the MIDI configuration accessors read and write at the offsets of the C struct,
 * comparing them with raw reads at fixed offsets. The in_or_out_port and on_midi_1_or_2_callback
 * unions are tested for shared bytes, with getters returning views into the struct and setters
 * copying bytes in. Upcall stubs stored in get_timestamp, on_error and on_warning are read back
 * and invoked, as C code would invoke them. Each test allocates from its own confined arena, so
 * fresh structs start zero-filled.
 */
package dev.quanebex.panama.libremidi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class libremidi_midi_configurationTest {

    @Test
    void fieldsLandAtTheCStructOffsets() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment config = libremidi_midi_configuration.allocate(arena);
            assertEquals(96, libremidi_midi_configuration.sizeof());
            // version is an int at offset 0, and 4 padding bytes align the 8-byte port pointer to
            // offset 8. The callback union then starts at 8 + 8 = 16.
            assertEquals(8, libremidi_midi_configuration.in_or_out_port$offset());
            assertEquals(16, libremidi_midi_configuration.on_midi_1_or_2_callback$offset());
            // timestamps lies 12 bytes past port_name; with timestamps at 92, port_name is at 80.
            assertEquals(libremidi_midi_configuration.port_name$offset() + 12, libremidi_midi_configuration.timestamps$offset());

            libremidi_midi_configuration.version(config, 3);
            libremidi_midi_configuration.port_name(config, arena.allocateFrom("My Port"));
            libremidi_midi_configuration.ignore_sysex(config, true);
            libremidi_midi_configuration.timestamps(config, 2);

            // A raw int read at offset 0 confirms that the version setter writes the first field.
            assertEquals(3, config.get(ValueLayout.JAVA_INT, 0));
            assertEquals(3, libremidi_midi_configuration.version(config));
            assertEquals(2, config.get(ValueLayout.JAVA_INT, libremidi_midi_configuration.timestamps$offset()));
            assertEquals(2, libremidi_midi_configuration.timestamps(config));
            // The stored pointer comes back with zero length and has to be reinterpreted before
            // the C string can be read.
            assertEquals("My Port", libremidi_midi_configuration.port_name(config).reinterpret(Long.MAX_VALUE).getString(0));

            long sysex = libremidi_midi_configuration.ignore_sysex$offset();
            // ignore_sysex is the byte right after virtual_port, so each flag gets one byte of its
            // own.
            assertEquals(libremidi_midi_configuration.virtual_port$offset() + 1, sysex);
            assertEquals(1, config.get(ValueLayout.JAVA_BYTE, sysex));
            assertTrue(libremidi_midi_configuration.ignore_sysex(config));
            // The arena zero-fills the struct, so the flags that were never set still read false.
            assertFalse(libremidi_midi_configuration.virtual_port(config));
            assertFalse(libremidi_midi_configuration.ignore_timing(config));
            assertFalse(libremidi_midi_configuration.ignore_sensing(config));

            // Inverting every flag checks that no flag write spills into a neighbour and that
            // timestamps still holds 2.
            libremidi_midi_configuration.virtual_port(config, true);
            libremidi_midi_configuration.ignore_timing(config, true);
            libremidi_midi_configuration.ignore_sensing(config, true);
            libremidi_midi_configuration.ignore_sysex(config, false);
            assertTrue(libremidi_midi_configuration.virtual_port(config));
            assertFalse(libremidi_midi_configuration.ignore_sysex(config));
            assertTrue(libremidi_midi_configuration.ignore_timing(config));
            assertTrue(libremidi_midi_configuration.ignore_sensing(config));
            assertEquals(2, libremidi_midi_configuration.timestamps(config));
        }
    }

    @Test
    void inOrOutPortSharesOnePointerAndItsGetterIsAViewItsSetterACopy() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment config = libremidi_midi_configuration.allocate(arena);
            MemorySegment port = arena.allocate(1);
            // view is a slice of config, so writes through it change config itself.
            MemorySegment view = libremidi_midi_configuration.in_or_out_port(config);

            libremidi_midi_configuration.in_or_out_port.in_port(view, port);
            // in_port and out_port are the same 8 bytes at offset 8, so writing one can be read
            // back through the other.
            assertEquals(port.address(), libremidi_midi_configuration.in_or_out_port.out_port(view).address());
            assertEquals(port.address(), config.get(ValueLayout.ADDRESS, 8).address());

            MemorySegment source = libremidi_midi_configuration.in_or_out_port.allocate(arena);
            libremidi_midi_configuration.in_or_out_port.out_port(source, MemorySegment.ofAddress(0x1234));
            // The setter copies the bytes of source into config. The later write of 0x5678 into
            // source therefore leaves 0x1234 in config.
            libremidi_midi_configuration.in_or_out_port(config, source);
            libremidi_midi_configuration.in_or_out_port.out_port(source, MemorySegment.ofAddress(0x5678));
            assertEquals(0x1234, libremidi_midi_configuration.in_or_out_port.in_port(view).address());

            // A 4-byte source is shorter than the 8-byte member, so the copy throws
            // IndexOutOfBoundsException.
            assertThrows(IndexOutOfBoundsException.class,
                () -> libremidi_midi_configuration.in_or_out_port(config, arena.allocate(4)));
        }
    }

    @Test
    void midiCallbackUnionMembersShareTheirBytes() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment config = libremidi_midi_configuration.allocate(arena);
            // The midi1 callback struct has context at 0 and callback at 8, 16 bytes in all.
            MemorySegment midi1 = arena.allocate(libremidi_midi1_callback.layout());
            midi1.set(ValueLayout.ADDRESS, 0, MemorySegment.ofAddress(0x10));
            midi1.set(ValueLayout.ADDRESS, 8, MemorySegment.ofAddress(0x20));

            MemorySegment union = libremidi_midi_configuration.on_midi_1_or_2_callback(config);
            // The union setter copies, so changing midi1 at the next step does not alter the 0x10
            // already in config.
            libremidi_midi_configuration.on_midi_1_or_2_callback.on_midi1_message(union, midi1);
            midi1.set(ValueLayout.ADDRESS, 0, MemorySegment.ofAddress(0x99));

            // Since the union starts at 16, context lands at 16 and callback at 24.
            assertEquals(0x10, config.get(ValueLayout.ADDRESS, 16).address());
            assertEquals(0x20, config.get(ValueLayout.ADDRESS, 24).address());
            // All four union members start at the same offset, so each one sees the same two
            // pointers.
            for (MemorySegment member : List.of(
                    libremidi_midi_configuration.on_midi_1_or_2_callback.on_midi1_raw_data(union),
                    libremidi_midi_configuration.on_midi_1_or_2_callback.on_midi2_message(union),
                    libremidi_midi_configuration.on_midi_1_or_2_callback.on_midi2_raw_data(union))) {
                assertEquals(0x10, member.get(ValueLayout.ADDRESS, 0).address());
                assertEquals(0x20, member.get(ValueLayout.ADDRESS, 8).address());
            }

            MemorySegment midi2 = libremidi_midi_configuration.on_midi_1_or_2_callback.on_midi2_message(union);
            // Writing through the midi2 view changes offset 24 of config, because the member
            // getter returns a view and not a copy.
            midi2.set(ValueLayout.ADDRESS, 8, MemorySegment.ofAddress(0x30));
            assertEquals(0x30, config.get(ValueLayout.ADDRESS, 24).address());
        }
    }

    @Test
    void getTimestampStoresAJavaFunctionThatCanBeCalledBack() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment config = libremidi_midi_configuration.allocate(arena);
            // clock is used only for its address, as the context pointer.
            MemorySegment clock = arena.allocate(8);
            MemorySegment timestamp = libremidi_midi_configuration.get_timestamp(config);
            libremidi_midi_configuration.get_timestamp.context(timestamp, clock);
            libremidi_midi_configuration.get_timestamp.callback(timestamp, libremidi_midi_configuration.get_timestamp.callback.allocate(
                (context, time) -> context.address() == clock.address() ? time * 1000 + 7 : -1, arena));

            MemorySegment stored = libremidi_midi_configuration.get_timestamp.callback(libremidi_midi_configuration.get_timestamp(config));
            MemorySegment context = libremidi_midi_configuration.get_timestamp.context(libremidi_midi_configuration.get_timestamp(config));
            assertEquals(42_007, libremidi_midi_configuration.get_timestamp.callback.invoke(stored, context, 42));

            // The test expects that invoking a NULL function pointer throws an AssertionError
            // wrapping an IllegalArgumentException.
            AssertionError error = assertThrows(AssertionError.class,
                () -> libremidi_midi_configuration.get_timestamp.callback.invoke(MemorySegment.NULL, context, 42));
            assertInstanceOf(IllegalArgumentException.class, error.getCause());
        }
    }

    @Test
    void errorAndWarningCallbacksReceiveWhatIsInvoked() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment config = libremidi_midi_configuration.allocate(arena);
            List<String> heard = new ArrayList<>();
            libremidi_midi_configuration.libremidi_midi_configuration_on_error.callback(libremidi_midi_configuration.on_error(config),
                libremidi_midi_configuration.libremidi_midi_configuration_on_error.callback.allocate((context, message, code, data) ->
                    heard.add("error " + message.reinterpret(100).getString(0) + " " + code + " " + data.address()), arena));
            libremidi_midi_configuration.libremidi_midi_configuration_on_warning.callback(libremidi_midi_configuration.on_warning(config),
                libremidi_midi_configuration.libremidi_midi_configuration_on_warning.callback.allocate((context, message, code, data) ->
                    heard.add("warning " + message.reinterpret(100).getString(0) + " " + code + " " + data.address()), arena));
            // on_warning follows on_error by 16 bytes, one context/callback pair.
            assertEquals(libremidi_midi_configuration.on_error$offset() + 16, libremidi_midi_configuration.on_warning$offset());

            libremidi_midi_configuration.libremidi_midi_configuration_on_error.callback.invoke(
                libremidi_midi_configuration.libremidi_midi_configuration_on_error.callback(libremidi_midi_configuration.on_error(config)),
                MemorySegment.NULL, arena.allocateFrom("port lost"), -5L, MemorySegment.ofAddress(0xABC));
            // The code 1 << 40 is beyond the int range and arrives intact, which shows the code
            // parameter is 64 bits wide.
            libremidi_midi_configuration.libremidi_midi_configuration_on_warning.callback.invoke(
                libremidi_midi_configuration.libremidi_midi_configuration_on_warning.callback(libremidi_midi_configuration.on_warning(config)),
                MemorySegment.NULL, arena.allocateFrom("slow"), 1L << 40, MemorySegment.ofAddress(0xDEF));

            // The list records the calls in order and shows that each string, code and data
            // address reached the right lambda.
            assertEquals(List.of("error port lost -5 " + 0xABC, "warning slow " + (1L << 40) + " " + 0xDEF), heard);
        }
    }
}
