// Stand-in for Dagger Hilt (com.google.dagger:hilt-android): its generated code does not run here, as no annotation processor runs.
// GeneratedComponentManager under its shrunk name.
package dagger.hilt.internal;

public interface b {
    Object generatedComponent();
}
