/*
 * Builds one MIDI input configuration struct and one observer configuration struct in a single
 * confined arena, then plays the C side by reading each stored function pointer and its context
 * back out of the struct and invoking it. Each callback is stored as a context/callback pair: a
 * nested struct view is fetched from the outer struct, and an upcall stub wrapping a Java lambda
 * is written into its callback field. Every segment, string and stub is freed when the arena
 * closes, so all invocations have to happen inside the try block and on this thread.
 */
import dev.quanebex.panama.libremidi.libremidi_midi_configuration;
import dev.quanebex.panama.libremidi.libremidi_midi_configuration.get_timestamp;
import dev.quanebex.panama.libremidi.libremidi_midi_configuration.libremidi_midi_configuration_on_error;
import dev.quanebex.panama.libremidi.libremidi_observer_configuration;
import dev.quanebex.panama.libremidi.libremidi_observer_configuration.libremidi_observer_configuration_input_added;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

/**
 * Fills a MIDI input configuration and an observer configuration from Java lambdas, then does what
 * libremidi's C side would do with them: reads each stored function pointer back and calls it.
 * No native library is loaded.
 */
public class Example {

    public static void main(String[] args) {
        // The first program argument, if there is one, becomes the port name and also appears in
        // the error message sent later.
        String name = args.length > 0 ? args[0] : "Example input";
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment config = libremidi_midi_configuration.allocate(arena);
            // allocateFrom copies the string into the arena with a terminating NUL, and the struct
            // keeps only its address, so the arena must stay open while the name is used.
            libremidi_midi_configuration.port_name(config, arena.allocateFrom(name));
            libremidi_midi_configuration.ignore_sysex(config, true);
            libremidi_midi_configuration.timestamps(config, 1);
            // The getter returns a view into config, so this setter writes the stub's address
            // straight into the struct; the context field is left as the arena's zero fill.
            get_timestamp.callback(libremidi_midi_configuration.get_timestamp(config),
                get_timestamp.callback.allocate((context, timestamp) -> timestamp + 1_000, arena));
            // The message pointer arrives as a zero-length segment, so it is reinterpreted to an
            // unbounded size before getString reads up to the NUL.
            libremidi_midi_configuration_on_error.callback(libremidi_midi_configuration.on_error(config),
                libremidi_midi_configuration_on_error.callback.allocate((context, message, code, data) ->
                    System.out.println("on_error heard: " + message.reinterpret(Long.MAX_VALUE).getString(0) + " (code " + code + ")"), arena));

            MemorySegment observer = libremidi_observer_configuration.allocate(arena);
            libremidi_observer_configuration.track_any(observer, true);
            libremidi_observer_configuration_input_added.callback(libremidi_observer_configuration.input_added(observer),
                libremidi_observer_configuration_input_added.callback.allocate((context, port) ->
                    System.out.println("input_added reported port 0x" + Long.toHexString(port.address())), arena));

            // From here on, this is what the C side does with the filled structs.
            System.out.println("port_name: " + libremidi_midi_configuration.port_name(config).reinterpret(Long.MAX_VALUE).getString(0));
            // The invocation passes the stored function pointer, the stored context and 234, and
            // the lambda returns 234 + 1000 = 1234.
            MemorySegment clock = libremidi_midi_configuration.get_timestamp(config);
            System.out.println("get_timestamp(234) returned " + get_timestamp.callback.invoke(
                get_timestamp.callback(clock), get_timestamp.context(clock), 234));
            // This sends the message "cannot open " plus the name, code -2 and a NULL data
            // pointer, so the lambda prints the message followed by (code -2).
            MemorySegment onError = libremidi_midi_configuration.on_error(config);
            libremidi_midi_configuration_on_error.callback.invoke(libremidi_midi_configuration_on_error.callback(onError),
                libremidi_midi_configuration_on_error.context(onError), arena.allocateFrom("cannot open " + name), -2, MemorySegment.NULL);
            // The port argument is a fresh 1-byte segment that is used only for its address, and
            // the lambda prints that address in hex.
            MemorySegment inputAdded = libremidi_observer_configuration.input_added(observer);
            libremidi_observer_configuration_input_added.callback.invoke(libremidi_observer_configuration_input_added.callback(inputAdded),
                libremidi_observer_configuration_input_added.context(inputAdded), arena.allocate(1));
        }
    }
}
