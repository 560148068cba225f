#!/usr/bin/env bash
# Builds the JNI library of com.zaldavex.safety.Safety for this machine into target/native/.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ -z "${JAVA_HOME:-}" ]; then
  JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p target/native
gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  -o target/native/libfentalor_safety.so src/main/c/fentalor_safety.c
