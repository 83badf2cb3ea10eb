package androidx.fragment.app;

/** Stand-in for androidx.fragment's Fragment, which no registry here serves: a type only. */
public class Fragment {
}
