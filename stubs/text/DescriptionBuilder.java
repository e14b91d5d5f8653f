// Stand-in for play-services-basement's Objects.ToStringHelper (R8-renamed): "Name{a=1, b=2}".
// Note the argument order of add: (value, name).
package text;

import java.util.ArrayList;
import java.util.List;

public final class DescriptionBuilder {
    private final Object instance;
    private final List<String> fields = new ArrayList<>();

    public DescriptionBuilder(Object instance) {
        this.instance = instance;
    }

    public DescriptionBuilder add(Object value, String name) {
        fields.add(name + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        return instance.getClass().getSimpleName() + "{" + String.join(", ", fields) + "}";
    }
}
