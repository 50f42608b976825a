/*
 * Checks the observer configuration struct against its C layout. Six 16-byte context/callback
 * pairs take up offsets 0 to 95: on_error, on_warning, then the four port callbacks. The four
 * tracking flags are single bytes at 96 to 99. Each stored stub is invoked through a raw function
 * pointer read at its pair's offset plus 8, which bypasses the accessors and works the way C reads
 * the struct.
 */
package dev.quanebex.panama.libremidi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class libremidi_observer_configurationTest {

    @Test
    void eachTrackingFlagIsItsOwnByteAfterTheCallbacks() {
        try (Arena arena = Arena.ofConfined()) {
            // 96 bytes of callback pairs plus 4 flag bytes make 100, which the test expects to be
            // padded up to 104.
            assertEquals(104, libremidi_observer_configuration.sizeof());
            assertEquals(96, libremidi_observer_configuration.track_hardware$offset());
            assertEquals(97, libremidi_observer_configuration.track_virtual$offset());
            assertEquals(98, libremidi_observer_configuration.track_any$offset());
            assertEquals(99, libremidi_observer_configuration.notify_in_constructor$offset());
            for (int flag = 0; flag < 4; flag++) {
                // Each pass gets a fresh zero-filled struct and sets exactly one flag, so any
                // other true value would mean a write hit the wrong byte.
                MemorySegment config = libremidi_observer_configuration.allocate(arena);
                switch (flag) {
                    case 0 -> libremidi_observer_configuration.track_hardware(config, true);
                    case 1 -> libremidi_observer_configuration.track_virtual(config, true);
                    case 2 -> libremidi_observer_configuration.track_any(config, true);
                    default -> libremidi_observer_configuration.notify_in_constructor(config, true);
                }
                // Only the position of the flag set in this pass is expected to be true.
                List<Boolean> expected = new ArrayList<>(List.of(false, false, false, false));
                expected.set(flag, true);
                assertEquals(expected, List.of(
                    libremidi_observer_configuration.track_hardware(config),
                    libremidi_observer_configuration.track_virtual(config),
                    libremidi_observer_configuration.track_any(config),
                    libremidi_observer_configuration.notify_in_constructor(config)));
                // The raw byte 96 + flag holds 1, which ties each accessor to its own offset.
                assertEquals(1, config.get(ValueLayout.JAVA_BYTE, 96 + flag));
            }
        }
    }

    @Test
    void errorAndWarningCallbacksReceiveWhatIsInvoked() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment config = libremidi_observer_configuration.allocate(arena);
            List<String> heard = new ArrayList<>();
            libremidi_observer_configuration.libremidi_observer_configuration_on_error.callback(libremidi_observer_configuration.on_error(config),
                libremidi_observer_configuration.libremidi_observer_configuration_on_error.callback.allocate((context, message, size, data) ->
                    heard.add("error " + context.address() + " " + message.reinterpret(size).getString(0) + " " + size + " " + data.address()), arena));
            libremidi_observer_configuration.libremidi_observer_configuration_on_warning.callback(libremidi_observer_configuration.on_warning(config),
                libremidi_observer_configuration.libremidi_observer_configuration_on_warning.callback.allocate((context, message, size, data) ->
                    heard.add("warning " + context.address() + " " + message.reinterpret(size).getString(0) + " " + size + " " + data.address()), arena));

            // Offset 8 is the callback field of on_error at 0, and offset 24 is that of on_warning
            // at 16. The contexts 1 and 3 and the data 2 and 4 are plain addresses that should
            // come back unchanged.
            libremidi_observer_configuration.libremidi_observer_configuration_on_error.callback.invoke(
                config.get(ValueLayout.ADDRESS, 8), MemorySegment.ofAddress(1), arena.allocateFrom("gone"), 5, MemorySegment.ofAddress(2));
            libremidi_observer_configuration.libremidi_observer_configuration_on_warning.callback.invoke(
                config.get(ValueLayout.ADDRESS, 24), MemorySegment.ofAddress(3), arena.allocateFrom("busy"), 5, MemorySegment.ofAddress(4));

            assertEquals(List.of("error 1 gone 5 2", "warning 3 busy 5 4"), heard);
        }
    }

    @Test
    void eachPortChangeCallsItsOwnFunctionWithThePort() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment config = libremidi_observer_configuration.allocate(arena);
            List<String> heard = new ArrayList<>();
            libremidi_observer_configuration.libremidi_observer_configuration_input_added.callback(libremidi_observer_configuration.input_added(config),
                libremidi_observer_configuration.libremidi_observer_configuration_input_added.callback.allocate((context, port) -> heard.add("input added " + port.address()), arena));
            libremidi_observer_configuration.libremidi_observer_configuration_input_removed.callback(libremidi_observer_configuration.input_removed(config),
                libremidi_observer_configuration.libremidi_observer_configuration_input_removed.callback.allocate((context, port) -> heard.add("input removed " + port.address()), arena));
            libremidi_observer_configuration.libremidi_observer_configuration_output_added.callback(libremidi_observer_configuration.output_added(config),
                libremidi_observer_configuration.libremidi_observer_configuration_output_added.callback.allocate((context, port) -> heard.add("output added " + port.address()), arena));
            libremidi_observer_configuration.libremidi_observer_configuration_output_removed.callback(libremidi_observer_configuration.output_removed(config),
                libremidi_observer_configuration.libremidi_observer_configuration_output_removed.callback.allocate((context, port) -> heard.add("output removed " + port.address()), arena));
            // The port callback pairs sit 16 bytes apart, from 32 to 80.
            assertEquals(List.of(32L, 48L, 64L, 80L), List.of(libremidi_observer_configuration.input_added$offset(),
                libremidi_observer_configuration.input_removed$offset(), libremidi_observer_configuration.output_added$offset(),
                libremidi_observer_configuration.output_removed$offset()));

            // Each function pointer is read at its pair offset plus 8, that is 40, 56, 72 and 88.
            libremidi_observer_configuration.libremidi_observer_configuration_input_added.callback.invoke(
                config.get(ValueLayout.ADDRESS, 40), MemorySegment.NULL, MemorySegment.ofAddress(11));
            libremidi_observer_configuration.libremidi_observer_configuration_input_removed.callback.invoke(
                config.get(ValueLayout.ADDRESS, 56), MemorySegment.NULL, MemorySegment.ofAddress(12));
            libremidi_observer_configuration.libremidi_observer_configuration_output_added.callback.invoke(
                config.get(ValueLayout.ADDRESS, 72), MemorySegment.NULL, MemorySegment.ofAddress(13));
            libremidi_observer_configuration.libremidi_observer_configuration_output_removed.callback.invoke(
                config.get(ValueLayout.ADDRESS, 88), MemorySegment.NULL, MemorySegment.ofAddress(14));

            // Each distinct port address showing up under its own label shows that no two callback
            // fields overlap.
            assertEquals(List.of("input added 11", "input removed 12", "output added 13", "output removed 14"), heard);
        }
    }
}
