package net.zenvevik.observator.receiver
