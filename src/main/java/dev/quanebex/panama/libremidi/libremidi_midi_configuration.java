package dev.quanebex.panama.libremidi;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfBoolean;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.invoke.MethodHandle;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

/**
 * Represents the configuration of a MIDI port.
 * <p>
 * {@snippet lang =c:
 * union in_or_out_port {
 *     libremidi_midi_in_port* in_port;
 *     libremidi_midi_out_port* out_port;
 * }
 * }
 * <p>
 * {@snippet lang =c:
 * union on_midi_1_or_2_callback {
 *     libremidi_midi1_callback on_midi1_message;
 *     libremidi_midi1_callback on_midi1_raw_data;
 *     libremidi_midi2_callback on_midi2_message;
 *     libremidi_midi2_callback on_midi2_raw_data;
 * }
 * }
 * <p>
 * {@snippet lang =c:
 * struct get_timestamp {
 *     void* context;
 *     struct get_timestamp.callback callback;
 * }
 * }
 * <p>
 * {@snippet lang =c:
 * struct libremidi_midi_configuration {
 *     int version;
 *     union in_or_out_port in_or_out_port;
 *     union on_midi_1_or_2_callback on_midi_1_or_2_callback;
 *     struct get_timestamp get_timestamp;
 *     struct libremidi_midi_configuration.on_error on_error;
 *     struct libremidi_midi_configuration.on_warning on_warning;
 *     char* port_name;
 *     bool virtual_port;
 *     bool ignore_sysex;
 *     bool ignore_timing;
 *     bool ignore_sensing;
 *     int timestamps;
 * }
 * }
 */
public class libremidi_midi_configuration {

    /**
     * This is package-private and empty. Every member is static and works on a MemorySegment that
     * the caller supplies, so an instance would hold no state.
     */
    libremidi_midi_configuration() {
        // Should not be called directly
    }

    /**
     * The members must stay in the same order as the C declaration, because every $OFFSET below is
     * computed from this layout. structLayout adds no padding of its own and rejects a member that
     * sits off its alignment. That is why the explicit 4 bytes after the 4-byte version are
     * needed: they move in_or_out_port, whose pointers are 8-byte aligned on 64-bit targets, from
     * offset 4 to offset 8. After port_name, the four one-byte bools and the 4-byte timestamps
     * fill exactly eight bytes. The total size therefore stays a multiple of the pointer
     * alignment, which the sequenceLayout in allocateArray requires.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        libremidi_c_h.C_INT.withName("version"),
        MemoryLayout.paddingLayout(4),
        libremidi_midi_configuration.in_or_out_port.layout().withName("in_or_out_port"),
        libremidi_midi_configuration.on_midi_1_or_2_callback.layout().withName("on_midi_1_or_2_callback"),
        libremidi_midi_configuration.get_timestamp.layout().withName("get_timestamp"),
        libremidi_midi_configuration.libremidi_midi_configuration_on_error.layout().withName("on_error"),
        libremidi_midi_configuration.libremidi_midi_configuration_on_warning.layout().withName("on_warning"),
        libremidi_c_h.C_POINTER.withName("port_name"),
        libremidi_c_h.C_BOOL.withName("virtual_port"),
        libremidi_c_h.C_BOOL.withName("ignore_sysex"),
        libremidi_c_h.C_BOOL.withName("ignore_timing"),
        libremidi_c_h.C_BOOL.withName("ignore_sensing"),
        libremidi_c_h.C_INT.withName("timestamps")
    ).withName("libremidi_midi_configuration");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * select returns a plain MemoryLayout, hence the cast. A name in groupElement that matches no
     * withName above makes select throw while the class initializes, and then no accessor in this
     * class can be used.
     */
    private static final OfInt version$LAYOUT = (OfInt)$LAYOUT.select(groupElement("version"));

    /**
     * Layout for field:
     * {@snippet lang =c:
     * int version
     * }
     */
    public static final OfInt version$layout() {
        return version$LAYOUT;
    }

    /**
     * Offsets are resolved once, when the class loads. With the padding above, version is at
     * offset 0 and in_or_out_port at offset 8.
     */
    private static final long version$OFFSET = $LAYOUT.byteOffset(groupElement("version"));

    /**
     * Offset for field:
     * {@snippet lang =c:
     * int version
     * }
     */
    public static final long version$offset() {
        return version$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang =c:
     * int version
     * }
     */
    public static int version(MemorySegment struct) {
        // No range check is done; the int is returned exactly as stored. Here and in every other
        // accessor, struct must extend at least to offset plus field size, or the access throws
        // IndexOutOfBoundsException.
        return struct.get(version$LAYOUT, version$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang =c:
     * int version
     * }
     */
    public static void version(MemorySegment struct, int fieldValue) {
        struct.set(version$LAYOUT, version$OFFSET, fieldValue);
    }

    /**
     * {@snippet lang =c:
     * union in_or_out_port {
     *     libremidi_midi_in_port* in_port;
     *     libremidi_midi_out_port* out_port;
     * }
     * }
     */
    public static class in_or_out_port {

        in_or_out_port() {
            // Should not be called directly
        }

        /**
         * Both members start at offset 0 and share the same bytes, so setting in_port overwrites
         * out_port and the reverse. Nothing here records which member was written last; whoever
         * reads the union has to know.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(
            libremidi_c_h.C_POINTER.withName("in_port"),
            libremidi_c_h.C_POINTER.withName("out_port")
        ).withName("in_or_out_port");

        /**
         * The layout of this union
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        private static final AddressLayout in_port$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("in_port"));

        /**
         * Layout for field:
         * {@snippet lang =c:
         * libremidi_midi_in_port* in_port
         * }
         */
        public static final AddressLayout in_port$layout() {
            return in_port$LAYOUT;
        }

        private static final long in_port$OFFSET = $LAYOUT.byteOffset(groupElement("in_port"));

        /**
         * Offset for field:
         * {@snippet lang =c:
         * libremidi_midi_in_port* in_port
         * }
         */
        public static final long in_port$offset() {
            return in_port$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang =c:
         * libremidi_midi_in_port* in_port
         * }
         */
        public static MemorySegment in_port(MemorySegment union) {
            // The result carries only an address. How many bytes can be read through it depends on
            // the target layout of C_POINTER. Reinterpret a zero-length result before
            // dereferencing it.
            return union.get(in_port$LAYOUT, in_port$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang =c:
         * libremidi_midi_in_port* in_port
         * }
         */
        public static void in_port(MemorySegment union, MemorySegment fieldValue) {
            // Only the address is stored. The port it points to must stay alive as long as native
            // code may read this field; the union does not own it.
            union.set(in_port$LAYOUT, in_port$OFFSET, fieldValue);
        }

        private static final AddressLayout out_port$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("out_port"));

        /**
         * Layout for field:
         * {@snippet lang =c:
         * libremidi_midi_out_port* out_port
         * }
         */
        public static final AddressLayout out_port$layout() {
            return out_port$LAYOUT;
        }

        private static final long out_port$OFFSET = $LAYOUT.byteOffset(groupElement("out_port"));

        /**
         * Offset for field:
         * {@snippet lang =c:
         * libremidi_midi_out_port* out_port
         * }
         */
        public static final long out_port$offset() {
            return out_port$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang =c:
         * libremidi_midi_out_port* out_port
         * }
         */
        public static MemorySegment out_port(MemorySegment union) {
            return union.get(out_port$LAYOUT, out_port$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang =c:
         * libremidi_midi_out_port* out_port
         * }
         */
        public static void out_port(MemorySegment union, MemorySegment fieldValue) {
            union.set(out_port$LAYOUT, out_port$OFFSET, fieldValue);
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // There is no bounds check here beyond asSlice's own: the offset is byteSize times
            // index, and an offset beyond the end of array throws IndexOutOfBoundsException. The
            // slice runs to the end of array, not just one element. With 8-byte pointers this
            // union is 8 bytes, so index 3 starts at byte 24.
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this union
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            // The allocator applies the union's alignment. Whether the bytes start zeroed depends
            // on the allocator that is passed in.
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // A negative elementCount, or a product that overflows a long, makes sequenceLayout
            // throw IllegalArgumentException before anything is allocated.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            // reinterpret is a restricted method and needs native access enabled. It does not
            // verify that addr really spans this many bytes; the caller has to know it does. The
            // product is not checked for overflow: a wrapped value gives a wrong size, and a
            // negative one makes reinterpret throw IllegalArgumentException. If cleanup is not
            // null, it runs when arena closes.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout in_or_out_port$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("in_or_out_port"));

    /**
     * Layout for field:
     * {@snippet lang =c:
     * union in_or_out_port in_or_out_port
     * }
     */
    public static final GroupLayout in_or_out_port$layout() {
        return in_or_out_port$LAYOUT;
    }

    /**
     * This is 8, not 4, because of the padding after version.
     */
    private static final long in_or_out_port$OFFSET = $LAYOUT.byteOffset(groupElement("in_or_out_port"));

    /**
     * Offset for field:
     * {@snippet lang =c:
     * union in_or_out_port in_or_out_port
     * }
     */
    public static final long in_or_out_port$offset() {
        return in_or_out_port$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang =c:
     * union in_or_out_port in_or_out_port
     * }
     */
    public static MemorySegment in_or_out_port(MemorySegment struct) {
        // This returns a view into struct, not a copy. Writes made through it, for example with
        // in_or_out_port.in_port, land directly in this configuration. The view stays valid only
        // as long as struct's memory does.
        return struct.asSlice(in_or_out_port$OFFSET, in_or_out_port$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang =c:
     * union in_or_out_port in_or_out_port
     * }
     */
    public static void in_or_out_port(MemorySegment struct, MemorySegment fieldValue) {
        // This copies the union's bytes into struct, so later changes to fieldValue do not reach
        // struct. fieldValue must be at least as long as the union, or the copy throws
        // IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, in_or_out_port$OFFSET, in_or_out_port$LAYOUT.byteSize());
    }

    /**
     * {@snippet lang =c:
     * union on_midi_1_or_2_callback {
     *     libremidi_midi1_callback on_midi1_message;
     *     libremidi_midi1_callback on_midi1_raw_data;
     *     libremidi_midi2_callback on_midi2_message;
     *     libremidi_midi2_callback on_midi2_raw_data;
     * }
     * }
     */
    public static class on_midi_1_or_2_callback {

        on_midi_1_or_2_callback() {
            // Should not be called directly
        }

        /**
         * All four callback members start at offset 0, and the union is as large as its largest
         * member. Writing one member overwrites the bytes of the others. Nothing here records
         * which member native code is meant to read.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(
            libremidi_midi1_callback.layout().withName("on_midi1_message"),
            libremidi_midi1_callback.layout().withName("on_midi1_raw_data"),
            libremidi_midi2_callback.layout().withName("on_midi2_message"),
            libremidi_midi2_callback.layout().withName("on_midi2_raw_data")
        ).withName("on_midi_1_or_2_callback");

        /**
         * The layout of this union
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        private static final GroupLayout on_midi1_message$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("on_midi1_message"));

        /**
         * Layout for field:
         * {@snippet lang =c:
         * libremidi_midi1_callback on_midi1_message
         * }
         */
        public static final GroupLayout on_midi1_message$layout() {
            return on_midi1_message$LAYOUT;
        }

        private static final long on_midi1_message$OFFSET = $LAYOUT.byteOffset(groupElement("on_midi1_message"));

        /**
         * Offset for field:
         * {@snippet lang =c:
         * libremidi_midi1_callback on_midi1_message
         * }
         */
        public static final long on_midi1_message$offset() {
            return on_midi1_message$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang =c:
         * libremidi_midi1_callback on_midi1_message
         * }
         */
        public static MemorySegment on_midi1_message(MemorySegment union) {
            // This returns a view, as the outer getters do. Setting fields through it writes
            // straight into the union and, when the union was itself taken as a view, into the
            // configuration.
            return union.asSlice(on_midi1_message$OFFSET, on_midi1_message$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang =c:
         * libremidi_midi1_callback on_midi1_message
         * }
         */
        public static void on_midi1_message(MemorySegment union, MemorySegment fieldValue) {
            // Only this member's byte size is copied. Any union bytes past that size keep their
            // previous contents.
            MemorySegment.copy(fieldValue, 0L, union, on_midi1_message$OFFSET, on_midi1_message$LAYOUT.byteSize());
        }

        private static final GroupLayout on_midi1_raw_data$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("on_midi1_raw_data"));

        /**
         * Layout for field:
         * {@snippet lang =c:
         * libremidi_midi1_callback on_midi1_raw_data
         * }
         */
        public static final GroupLayout on_midi1_raw_data$layout() {
            return on_midi1_raw_data$LAYOUT;
        }

        private static final long on_midi1_raw_data$OFFSET = $LAYOUT.byteOffset(groupElement("on_midi1_raw_data"));

        /**
         * Offset for field:
         * {@snippet lang =c:
         * libremidi_midi1_callback on_midi1_raw_data
         * }
         */
        public static final long on_midi1_raw_data$offset() {
            return on_midi1_raw_data$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang =c:
         * libremidi_midi1_callback on_midi1_raw_data
         * }
         */
        public static MemorySegment on_midi1_raw_data(MemorySegment union) {
            return union.asSlice(on_midi1_raw_data$OFFSET, on_midi1_raw_data$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang =c:
         * libremidi_midi1_callback on_midi1_raw_data
         * }
         */
        public static void on_midi1_raw_data(MemorySegment union, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, union, on_midi1_raw_data$OFFSET, on_midi1_raw_data$LAYOUT.byteSize());
        }

        private static final GroupLayout on_midi2_message$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("on_midi2_message"));

        /**
         * Layout for field:
         * {@snippet lang =c:
         * libremidi_midi2_callback on_midi2_message
         * }
         */
        public static final GroupLayout on_midi2_message$layout() {
            return on_midi2_message$LAYOUT;
        }

        private static final long on_midi2_message$OFFSET = $LAYOUT.byteOffset(groupElement("on_midi2_message"));

        /**
         * Offset for field:
         * {@snippet lang =c:
         * libremidi_midi2_callback on_midi2_message
         * }
         */
        public static final long on_midi2_message$offset() {
            return on_midi2_message$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang =c:
         * libremidi_midi2_callback on_midi2_message
         * }
         */
        public static MemorySegment on_midi2_message(MemorySegment union) {
            return union.asSlice(on_midi2_message$OFFSET, on_midi2_message$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang =c:
         * libremidi_midi2_callback on_midi2_message
         * }
         */
        public static void on_midi2_message(MemorySegment union, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, union, on_midi2_message$OFFSET, on_midi2_message$LAYOUT.byteSize());
        }

        private static final GroupLayout on_midi2_raw_data$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("on_midi2_raw_data"));

        /**
         * Layout for field:
         * {@snippet lang =c:
         * libremidi_midi2_callback on_midi2_raw_data
         * }
         */
        public static final GroupLayout on_midi2_raw_data$layout() {
            return on_midi2_raw_data$LAYOUT;
        }

        private static final long on_midi2_raw_data$OFFSET = $LAYOUT.byteOffset(groupElement("on_midi2_raw_data"));

        /**
         * Offset for field:
         * {@snippet lang =c:
         * libremidi_midi2_callback on_midi2_raw_data
         * }
         */
        public static final long on_midi2_raw_data$offset() {
            return on_midi2_raw_data$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang =c:
         * libremidi_midi2_callback on_midi2_raw_data
         * }
         */
        public static MemorySegment on_midi2_raw_data(MemorySegment union) {
            return union.asSlice(on_midi2_raw_data$OFFSET, on_midi2_raw_data$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang =c:
         * libremidi_midi2_callback on_midi2_raw_data
         * }
         */
        public static void on_midi2_raw_data(MemorySegment union, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, union, on_midi2_raw_data$OFFSET, on_midi2_raw_data$LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this union
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout on_midi_1_or_2_callback$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("on_midi_1_or_2_callback"));

    /**
     * Layout for field:
     * {@snippet lang =c:
     * union on_midi_1_or_2_callback on_midi_1_or_2_callback
     * }
     */
    public static final GroupLayout on_midi_1_or_2_callback$layout() {
        return on_midi_1_or_2_callback$LAYOUT;
    }

    /**
     * This union follows the 8-byte in_or_out_port, so with 8-byte pointers it starts at offset
     * 16.
     */
    private static final long on_midi_1_or_2_callback$OFFSET = $LAYOUT.byteOffset(groupElement("on_midi_1_or_2_callback"));

    /**
     * Offset for field:
     * {@snippet lang =c:
     * union on_midi_1_or_2_callback on_midi_1_or_2_callback
     * }
     */
    public static final long on_midi_1_or_2_callback$offset() {
        return on_midi_1_or_2_callback$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang =c:
     * union on_midi_1_or_2_callback on_midi_1_or_2_callback
     * }
     */
    public static MemorySegment on_midi_1_or_2_callback(MemorySegment struct) {
        return struct.asSlice(on_midi_1_or_2_callback$OFFSET, on_midi_1_or_2_callback$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang =c:
     * union on_midi_1_or_2_callback on_midi_1_or_2_callback
     * }
     */
    public static void on_midi_1_or_2_callback(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, on_midi_1_or_2_callback$OFFSET, on_midi_1_or_2_callback$LAYOUT.byteSize());
    }

    /**
     * {@snippet lang =c:
     * struct get_timestamp {
     *     void* context;
     *     struct get_timestamp.callback callback;
     * }
     * }
     */
    public static class get_timestamp {

        get_timestamp() {
            // Should not be called directly
        }

        /**
         * Two pointers with no padding between them. With 8-byte pointers, context is at offset 0,
         * callback at offset 8, and the struct is 16 bytes.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            libremidi_c_h.C_POINTER.withName("context"),
            libremidi_c_h.C_POINTER.withName("callback")
        ).withName("get_timestamp");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        private static final AddressLayout context$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("context"));

        /**
         * Layout for field:
         * {@snippet lang =c:
         * void* context
         * }
         */
        public static final AddressLayout context$layout() {
            return context$LAYOUT;
        }

        private static final long context$OFFSET = $LAYOUT.byteOffset(groupElement("context"));

        /**
         * Offset for field:
         * {@snippet lang =c:
         * void* context
         * }
         */
        public static final long context$offset() {
            return context$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang =c:
         * void* context
         * }
         */
        public static MemorySegment context(MemorySegment struct) {
            return struct.get(context$LAYOUT, context$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang =c:
         * void* context
         * }
         */
        public static void context(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(context$LAYOUT, context$OFFSET, fieldValue);
        }

        /**
         * {@snippet lang =c:
         * long long (*callback)(void*, long long)
         * }
         */
        public static class callback {

            callback() {
                // Should not be called directly
            }

            /**
             * The function pointer signature, expressed as a functional interface
             */
            public interface Function {
                /**
                 * apply runs when native code calls the stub made by allocate. An exception that
                 * escapes apply cannot pass into C, and the JVM terminates instead, so an
                 * implementation has to catch its own exceptions.
                 */
                long apply(MemorySegment context, long timestamp);
            }

            /**
             * Both arguments and the result are C_LONG_LONG, matching the Java long parameters in
             * Function and invoke. invokeExact below only works while the two sides agree.
             */
            private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
                libremidi_c_h.C_LONG_LONG,
                libremidi_c_h.C_POINTER,
                libremidi_c_h.C_LONG_LONG
            );

            /**
             * The descriptor of this function pointer
             */
            public static FunctionDescriptor descriptor() {
                return $DESC;
            }

            /**
             * Resolved once, at class load. The receiver is the handle's first parameter, which
             * allocate binds per stub.
             */
            private static final MethodHandle UP$MH = libremidi_c_h.upcallHandle(Function.class, "apply", $DESC);

            /**
             * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
             * The lifetime of the returned segment is managed by {@code arena}
             */
            public static MemorySegment allocate(Function fi, Arena arena) {
                // bindTo fixes fi as the receiver, so the bound handle has the parameter list of
                // $DESC. The stub address is usable only while arena is open. Keep arena open as
                // long as native code may call the pointer stored in callback. Each call to this
                // method creates a separate stub.
                return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
            }

            /**
             * No target address is bound here. The handle therefore takes the function pointer as
             * an extra leading MemorySegment argument, and invoke supplies it as funcPtr.
             */
            private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

            /**
             * Invoke the upcall stub {@code funcPtr}, with given parameters
             */
            public static long invoke(MemorySegment funcPtr, MemorySegment context, long timestamp) {
                try {
                    // invokeExact demands the exact static types, which is why the result has a
                    // (long) cast; without it every call fails with WrongMethodTypeException.
                    // funcPtr may be any native function with this signature, not only a stub from
                    // allocate. A downcall to MemorySegment.NULL is rejected with
                    // IllegalArgumentException.
                    return (long) DOWN$MH.invokeExact(funcPtr, context, timestamp);
                } catch (Throwable ex$) {
                    // Every Throwable from the call ends up here as an AssertionError with the
                    // original as its cause. That includes a type mismatch and a NULL funcPtr.
                    throw new AssertionError("should not reach here", ex$);
                }
            }
        }

        private static final AddressLayout callback$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("callback"));

        /**
         * Layout for field:
         * {@snippet lang =c:
         * long long (*callback)(void*, long long)
         * }
         */
        public static final AddressLayout callback$layout() {
            return callback$LAYOUT;
        }

        private static final long callback$OFFSET = $LAYOUT.byteOffset(groupElement("callback"));

        /**
         * Offset for field:
         * {@snippet lang =c:
         * long long (*callback)(void*, long long)
         * }
         */
        public static final long callback$offset() {
            return callback$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang =c:
         * long long (*callback)(void*, long long)
         * }
         */
        public static MemorySegment callback(MemorySegment struct) {
            return struct.get(callback$LAYOUT, callback$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang =c:
         * long long (*callback)(void*, long long)
         * }
         */
        public static void callback(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(callback$LAYOUT, callback$OFFSET, fieldValue);
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // With 8-byte pointers this struct is 16 bytes, so index 2 starts at byte 32. The
            // slice keeps everything up to the end of array.
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout get_timestamp$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("get_timestamp"));

    /**
     * Layout for field:
     * {@snippet lang =c:
     * struct get_timestamp get_timestamp
     * }
     */
    public static final GroupLayout get_timestamp$layout() {
        return get_timestamp$LAYOUT;
    }

    private static final long get_timestamp$OFFSET = $LAYOUT.byteOffset(groupElement("get_timestamp"));

    /**
     * Offset for field:
     * {@snippet lang =c:
     * struct get_timestamp get_timestamp
     * }
     */
    public static final long get_timestamp$offset() {
        return get_timestamp$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang =c:
     * struct get_timestamp get_timestamp
     * }
     */
    public static MemorySegment get_timestamp(MemorySegment struct) {
        // This is a view into struct, so setting context or callback through get_timestamp writes
        // into the configuration itself.
        return struct.asSlice(get_timestamp$OFFSET, get_timestamp$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang =c:
     * struct get_timestamp get_timestamp
     * }
     */
    public static void get_timestamp(MemorySegment struct, MemorySegment fieldValue) {
        // All 16 bytes (with 8-byte pointers), context and callback together, are copied in; later
        // changes to fieldValue are not seen.
        MemorySegment.copy(fieldValue, 0L, struct, get_timestamp$OFFSET, get_timestamp$LAYOUT.byteSize());
    }

    /**
     * {@snippet lang =c:
     * struct libremidi_midi_configuration.on_error {
     *     void* context;
     *     struct libremidi_midi_configuration.on_error.callback callback;
     * }
     * }
     */
    public static class libremidi_midi_configuration_on_error {

        libremidi_midi_configuration_on_error() {
            // Should not be called directly
        }

        /**
         * This has the same two-pointer shape as get_timestamp and on_warning but its own layout
         * name. on_error and on_warning are separate members of the configuration, at different
         * offsets.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            libremidi_c_h.C_POINTER.withName("context"),
            libremidi_c_h.C_POINTER.withName("callback")
        ).withName("libremidi_midi_configuration_on_error");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        private static final AddressLayout context$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("context"));

        /**
         * Layout for field:
         * {@snippet lang =c:
         * void* context
         * }
         */
        public static final AddressLayout context$layout() {
            return context$LAYOUT;
        }

        private static final long context$OFFSET = $LAYOUT.byteOffset(groupElement("context"));

        /**
         * Offset for field:
         * {@snippet lang =c:
         * void* context
         * }
         */
        public static final long context$offset() {
            return context$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang =c:
         * void* context
         * }
         */
        public static MemorySegment context(MemorySegment struct) {
            return struct.get(context$LAYOUT, context$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang =c:
         * void* context
         * }
         */
        public static void context(MemorySegment struct, MemorySegment fieldValue) {
            // Only the address is stored. Whatever it points to must outlive every native use of
            // the configuration.
            struct.set(context$LAYOUT, context$OFFSET, fieldValue);
        }

        /**
         * {@snippet lang =c:
         * void (*callback)(void*, const char*, long, void*)
         * }
         */
        public static class callback {

            callback() {
                // Should not be called directly
            }

            /**
             * The function pointer signature, expressed as a functional interface
             */
            public interface Function {
                void apply(MemorySegment context, MemorySegment message, long code, MemorySegment data);
            }

            private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
                libremidi_c_h.C_POINTER,
                libremidi_c_h.C_POINTER,
                libremidi_c_h.C_LONG,
                libremidi_c_h.C_POINTER
            );

            /**
             * The descriptor of this function pointer
             */
            public static FunctionDescriptor descriptor() {
                return $DESC;
            }

            private static final MethodHandle UP$MH = libremidi_c_h.upcallHandle(Function.class, "apply", $DESC);

            /**
             * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
             * The lifetime of the returned segment is managed by {@code arena}
             */
            public static MemorySegment allocate(Function fi, Arena arena) {
                // The lifetime rule is the same as for the timestamp stub: arena must stay open
                // for every native call made through the stored pointer. The same exception rule
                // also applies to apply.
                return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
            }

            private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

            /**
             * Invoke the upcall stub {@code funcPtr}, with given parameters
             */
            public static void invoke(MemorySegment funcPtr,MemorySegment context, MemorySegment message, long code, MemorySegment data) {
                try {
                    // A void result needs no cast, but the arguments must still match the
                    // descriptor exactly for invokeExact. code is passed as a Java long; if that
                    // differs from the carrier of C_LONG, every call ends in the AssertionError
                    // below.
                    DOWN$MH.invokeExact(funcPtr, context, message, code, data);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            }
        }

        private static final AddressLayout callback$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("callback"));

        /**
         * Layout for field:
         * {@snippet lang =c:
         * void (*callback)(void*, const char*, long, void*)
         * }
         */
        public static final AddressLayout callback$layout() {
            return callback$LAYOUT;
        }

        private static final long callback$OFFSET = $LAYOUT.byteOffset(groupElement("callback"));

        /**
         * Offset for field:
         * {@snippet lang =c:
         * void (*callback)(void*, const char*, long, void*)
         * }
         */
        public static final long callback$offset() {
            return callback$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang =c:
         * void (*callback)(void*, const char*, long, void*)
         * }
         */
        public static MemorySegment callback(MemorySegment struct) {
            return struct.get(callback$LAYOUT, callback$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang =c:
         * void (*callback)(void*, const char*, long, void*)
         * }
         */
        public static void callback(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(callback$LAYOUT, callback$OFFSET, fieldValue);
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout on_error$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("on_error"));

    /**
     * Layout for field:
     * {@snippet lang =c:
     * struct libremidi_midi_configuration.on_error on_error
     * }
     */
    public static final GroupLayout on_error$layout() {
        return on_error$LAYOUT;
    }

    private static final long on_error$OFFSET = $LAYOUT.byteOffset(groupElement("on_error"));

    /**
     * Offset for field:
     * {@snippet lang =c:
     * struct libremidi_midi_configuration.on_error on_error
     * }
     */
    public static final long on_error$offset() {
        return on_error$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang =c:
     * struct libremidi_midi_configuration.on_error on_error
     * }
     */
    public static MemorySegment on_error(MemorySegment struct) {
        // This is a view, not a copy. Writing a stub address into it with
        // libremidi_midi_configuration_on_error.callback updates the configuration directly.
        return struct.asSlice(on_error$OFFSET, on_error$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang =c:
     * struct libremidi_midi_configuration.on_error on_error
     * }
     */
    public static void on_error(MemorySegment struct, MemorySegment fieldValue) {
        // This copies the context and the callback pointer together. fieldValue shorter than the
        // struct makes the copy throw IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, on_error$OFFSET, on_error$LAYOUT.byteSize());
    }

    /**
     * {@snippet lang =c:
     * struct libremidi_midi_configuration.on_warning {
     *     void* context;
     *     struct libremidi_midi_configuration.on_warning.callback callback;
     * }
     * }
     */
    public static class libremidi_midi_configuration_on_warning {

        libremidi_midi_configuration_on_warning() {
            // Should not be called directly
        }

        /**
         * This has the same layout as on_error, kept as a distinct type so that each member has
         * its own accessors.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            libremidi_c_h.C_POINTER.withName("context"),
            libremidi_c_h.C_POINTER.withName("callback")
        ).withName("libremidi_midi_configuration_on_warning");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        private static final AddressLayout context$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("context"));

        /**
         * Layout for field:
         * {@snippet lang =c:
         * void* context
         * }
         */
        public static final AddressLayout context$layout() {
            return context$LAYOUT;
        }

        private static final long context$OFFSET = $LAYOUT.byteOffset(groupElement("context"));

        /**
         * Offset for field:
         * {@snippet lang =c:
         * void* context
         * }
         */
        public static final long context$offset() {
            return context$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang =c:
         * void* context
         * }
         */
        public static MemorySegment context(MemorySegment struct) {
            return struct.get(context$LAYOUT, context$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang =c:
         * void* context
         * }
         */
        public static void context(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(context$LAYOUT, context$OFFSET, fieldValue);
        }

        /**
         * {@snippet lang =c:
         * void (*callback)(void*, const char*, long, void*)
         * }
         */
        public static class callback {

            callback() {
                // Should not be called directly
            }

            /**
             * The function pointer signature, expressed as a functional interface
             */
            public interface Function {
                void apply(MemorySegment context, MemorySegment message, long code, MemorySegment data);
            }

            private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
                libremidi_c_h.C_POINTER,
                libremidi_c_h.C_POINTER,
                libremidi_c_h.C_LONG,
                libremidi_c_h.C_POINTER
            );

            /**
             * The descriptor of this function pointer
             */
            public static FunctionDescriptor descriptor() {
                return $DESC;
            }

            private static final MethodHandle UP$MH = libremidi_c_h.upcallHandle(Function.class, "apply", $DESC);

            /**
             * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
             * The lifetime of the returned segment is managed by {@code arena}
             */
            public static MemorySegment allocate(Function fi, Arena arena) {
                // arena bounds the stub's lifetime, so it must outlive every native call through
                // the pointer stored in on_warning.callback. An exception escaping apply ends the
                // JVM.
                return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
            }

            private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

            /**
             * Invoke the upcall stub {@code funcPtr}, with given parameters
             */
            public static void invoke(MemorySegment funcPtr,MemorySegment context, MemorySegment message, long code, MemorySegment data) {
                try {
                    DOWN$MH.invokeExact(funcPtr, context, message, code, data);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            }
        }

        private static final AddressLayout callback$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("callback"));

        /**
         * Layout for field:
         * {@snippet lang =c:
         * void (*callback)(void*, const char*, long, void*)
         * }
         */
        public static final AddressLayout callback$layout() {
            return callback$LAYOUT;
        }

        private static final long callback$OFFSET = $LAYOUT.byteOffset(groupElement("callback"));

        /**
         * Offset for field:
         * {@snippet lang =c:
         * void (*callback)(void*, const char*, long, void*)
         * }
         */
        public static final long callback$offset() {
            return callback$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang =c:
         * void (*callback)(void*, const char*, long, void*)
         * }
         */
        public static MemorySegment callback(MemorySegment struct) {
            // The result carries only an address; calling it through invoke requires a function
            // with this signature.
            return struct.get(callback$LAYOUT, callback$OFFSET);
        }

        /**
         * Setter for field:
         * {@snippet lang =c:
         * void (*callback)(void*, const char*, long, void*)
         * }
         */
        public static void callback(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(callback$LAYOUT, callback$OFFSET, fieldValue);
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout on_warning$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("on_warning"));

    /**
     * Layout for field:
     * {@snippet lang =c:
     * struct libremidi_midi_configuration.on_warning on_warning
     * }
     */
    public static final GroupLayout on_warning$layout() {
        return on_warning$LAYOUT;
    }

    private static final long on_warning$OFFSET = $LAYOUT.byteOffset(groupElement("on_warning"));

    /**
     * Offset for field:
     * {@snippet lang =c:
     * struct libremidi_midi_configuration.on_warning on_warning
     * }
     */
    public static final long on_warning$offset() {
        return on_warning$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang =c:
     * struct libremidi_midi_configuration.on_warning on_warning
     * }
     */
    public static MemorySegment on_warning(MemorySegment struct) {
        // This is a view into struct, so writes through it change the configuration in place.
        return struct.asSlice(on_warning$OFFSET, on_warning$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang =c:
     * struct libremidi_midi_configuration.on_warning on_warning
     * }
     */
    public static void on_warning(MemorySegment struct, MemorySegment fieldValue) {
        // This copies both pointers. The stub they refer to must still be alive when native code
        // calls it.
        MemorySegment.copy(fieldValue, 0L, struct, on_warning$OFFSET, on_warning$LAYOUT.byteSize());
    }

    private static final AddressLayout port_name$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("port_name"));

    /**
     * Layout for field:
     * {@snippet lang =c:
     * char* port_name
     * }
     */
    public static final AddressLayout port_name$layout() {
        return port_name$LAYOUT;
    }

    private static final long port_name$OFFSET = $LAYOUT.byteOffset(groupElement("port_name"));

    /**
     * Offset for field:
     * {@snippet lang =c:
     * char* port_name
     * }
     */
    public static final long port_name$offset() {
        return port_name$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang =c:
     * char* port_name
     * }
     */
    public static MemorySegment port_name(MemorySegment struct) {
        // This returns the stored address, not the characters. The configuration does not own or
        // copy the string.
        return struct.get(port_name$LAYOUT, port_name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang =c:
     * char* port_name
     * }
     */
    public static void port_name(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The string's memory, for instance a segment from an arena's
        // allocateFrom, must outlive every native use of this configuration. Passing
        // MemorySegment.NULL stores a null pointer.
        struct.set(port_name$LAYOUT, port_name$OFFSET, fieldValue);
    }

    private static final OfBoolean virtual_port$LAYOUT = (OfBoolean)$LAYOUT.select(groupElement("virtual_port"));

    /**
     * Layout for field:
     * {@snippet lang =c:
     * bool virtual_port
     * }
     */
    public static final OfBoolean virtual_port$layout() {
        return virtual_port$LAYOUT;
    }

    /**
     * This is the first byte after the 8-byte port_name pointer. The other three bools follow, one
     * byte each.
     */
    private static final long virtual_port$OFFSET = $LAYOUT.byteOffset(groupElement("virtual_port"));

    /**
     * Offset for field:
     * {@snippet lang =c:
     * bool virtual_port
     * }
     */
    public static final long virtual_port$offset() {
        return virtual_port$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang =c:
     * bool virtual_port
     * }
     */
    public static boolean virtual_port(MemorySegment struct) {
        return struct.get(virtual_port$LAYOUT, virtual_port$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang =c:
     * bool virtual_port
     * }
     */
    public static void virtual_port(MemorySegment struct, boolean fieldValue) {
        struct.set(virtual_port$LAYOUT, virtual_port$OFFSET, fieldValue);
    }

    private static final OfBoolean ignore_sysex$LAYOUT = (OfBoolean)$LAYOUT.select(groupElement("ignore_sysex"));

    /**
     * Layout for field:
     * {@snippet lang =c:
     * bool ignore_sysex
     * }
     */
    public static final OfBoolean ignore_sysex$layout() {
        return ignore_sysex$LAYOUT;
    }

    private static final long ignore_sysex$OFFSET = $LAYOUT.byteOffset(groupElement("ignore_sysex"));

    /**
     * Offset for field:
     * {@snippet lang =c:
     * bool ignore_sysex
     * }
     */
    public static final long ignore_sysex$offset() {
        return ignore_sysex$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang =c:
     * bool ignore_sysex
     * }
     */
    public static boolean ignore_sysex(MemorySegment struct) {
        return struct.get(ignore_sysex$LAYOUT, ignore_sysex$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang =c:
     * bool ignore_sysex
     * }
     */
    public static void ignore_sysex(MemorySegment struct, boolean fieldValue) {
        struct.set(ignore_sysex$LAYOUT, ignore_sysex$OFFSET, fieldValue);
    }

    private static final OfBoolean ignore_timing$LAYOUT = (OfBoolean)$LAYOUT.select(groupElement("ignore_timing"));

    /**
     * Layout for field:
     * {@snippet lang =c:
     * bool ignore_timing
     * }
     */
    public static final OfBoolean ignore_timing$layout() {
        return ignore_timing$LAYOUT;
    }

    private static final long ignore_timing$OFFSET = $LAYOUT.byteOffset(groupElement("ignore_timing"));

    /**
     * Offset for field:
     * {@snippet lang =c:
     * bool ignore_timing
     * }
     */
    public static final long ignore_timing$offset() {
        return ignore_timing$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang =c:
     * bool ignore_timing
     * }
     */
    public static boolean ignore_timing(MemorySegment struct) {
        return struct.get(ignore_timing$LAYOUT, ignore_timing$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang =c:
     * bool ignore_timing
     * }
     */
    public static void ignore_timing(MemorySegment struct, boolean fieldValue) {
        struct.set(ignore_timing$LAYOUT, ignore_timing$OFFSET, fieldValue);
    }

    private static final OfBoolean ignore_sensing$LAYOUT = (OfBoolean)$LAYOUT.select(groupElement("ignore_sensing"));

    /**
     * Layout for field:
     * {@snippet lang =c:
     * bool ignore_sensing
     * }
     */
    public static final OfBoolean ignore_sensing$layout() {
        return ignore_sensing$LAYOUT;
    }

    private static final long ignore_sensing$OFFSET = $LAYOUT.byteOffset(groupElement("ignore_sensing"));

    /**
     * Offset for field:
     * {@snippet lang =c:
     * bool ignore_sensing
     * }
     */
    public static final long ignore_sensing$offset() {
        return ignore_sensing$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang =c:
     * bool ignore_sensing
     * }
     */
    public static boolean ignore_sensing(MemorySegment struct) {
        return struct.get(ignore_sensing$LAYOUT, ignore_sensing$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang =c:
     * bool ignore_sensing
     * }
     */
    public static void ignore_sensing(MemorySegment struct, boolean fieldValue) {
        struct.set(ignore_sensing$LAYOUT, ignore_sensing$OFFSET, fieldValue);
    }

    private static final OfInt timestamps$LAYOUT = (OfInt)$LAYOUT.select(groupElement("timestamps"));

    /**
     * Layout for field:
     * {@snippet lang =c:
     * int timestamps
     * }
     */
    public static final OfInt timestamps$layout() {
        return timestamps$LAYOUT;
    }

    /**
     * With 8-byte pointers and one-byte bools, this is port_name$OFFSET plus 12. The pointer takes
     * 8 bytes and the bools take the next four.
     */
    private static final long timestamps$OFFSET = $LAYOUT.byteOffset(groupElement("timestamps"));

    /**
     * Offset for field:
     * {@snippet lang =c:
     * int timestamps
     * }
     */
    public static final long timestamps$offset() {
        return timestamps$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang =c:
     * int timestamps
     * }
     */
    public static int timestamps(MemorySegment struct) {
        return struct.get(timestamps$LAYOUT, timestamps$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang =c:
     * int timestamps
     * }
     */
    public static void timestamps(MemorySegment struct, int fieldValue) {
        struct.set(timestamps$LAYOUT, timestamps$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is byteSize times index; asSlice checks it only against array's size.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // The allocator applies the struct's alignment, which is at least that of its pointers.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout throws IllegalArgumentException for a negative count, for an element size
        // that is not a multiple of its alignment, or when count times size overflows a long. A
        // count of zero yields an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is the same as asking for one element.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The rules of the union version apply here too. The size is elementCount times the whole
        // configuration's byte size, the memory span is not checked, and cleanup runs when arena
        // closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
