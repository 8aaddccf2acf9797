package com.torremex.util.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LoadingRegistryTest {

    @Test
    public void observersHearOnlyTheFirstLoaderStartingAndTheLastOneEnding() {
        LoadingRegistry registry = new LoadingRegistry();
        List<Boolean> heard = new ArrayList<>();
        registry.addObserver((observable, loading) -> heard.add(loading));
        Object restore = new Object();
        Object backup = new Object();

        registry.registerLoading(restore);
        registry.registerLoading(backup);
        registry.unRegisterLoading(restore);
        registry.unRegisterLoading(restore);
        registry.unRegisterLoading(backup);

        assertEquals(List.of(true, false), heard);
        assertFalse(registry.hasLoading());
    }
}
