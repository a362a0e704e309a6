// Stand-in for Cloth Config's ConfigEntryBuilder: each entry builds itself.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public Entry<String> startStrField(class_2561 label, String value) {
        return new Entry<>(label, value);
    }

    public Entry<Object> startTextDescription(class_2561 text) {
        return new Entry<>(text, null);
    }

    public Entry<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new Entry<>(label, value);
    }

    public Entry<String> startStringDropdownMenu(class_2561 label, String value) {
        return new Entry<>(label, value);
    }

    public static class Entry<T> {
        final class_2561 label;
        private T value;
        private Consumer<T> saveConsumer = value -> { };

        Entry(class_2561 label, T value) {
            this.label = label;
            this.value = value;
        }

        /**
         * The default is dropped in this stub, while Cloth Config stores it on the entry.
         */
        public Entry<T> setDefaultValue(T defaultValue) {
            return this;
        }

        /**
         * Selections are dropped too, unlike Cloth Config's dropdown, which keeps them.
         */
        public Entry<T> setSelections(List<String> selections) {
            return this;
        }

        public Entry<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public Entry<T> build() {
            return this;
        }

        @SuppressWarnings("unchecked")
        void set(String text) {
            value = (T) (value instanceof Boolean ? Boolean.valueOf(text) : text);
        }

        void save() {
            saveConsumer.accept(value);
        }
    }
}
