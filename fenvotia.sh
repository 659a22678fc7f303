#!/bin/sh
# Inicia uma classe do FenvoTia no diretorio atual, onde ficam o banco BancoFramework e o codigo
# que o Wizard gera. CLASSPATH leva as classes, os jars e ".", que o javac do Wizard herda.
# Uso: ./fenvotia.sh FenvoTia.Wizard | FenvoTia.Banco.Interface | <classe> [argumentos]
base=$(cd "$(dirname "$0")" && pwd)
CLASSPATH="$base/target/classes:$base/target/lib/*:/usr/share/java/j3dcore.jar:/usr/share/java/j3dutils.jar:/usr/share/java/vecmath.jar:."
# target/navegador: o substituto do navegador que a aba Documentation inicia (stubs/iexplore.sh)
PATH="$base/target/navegador:$PATH"
export CLASSPATH PATH
exec java --add-exports java.desktop/sun.awt=ALL-UNNAMED -Djava.library.path="$base/target:/usr/lib/jni" "$@"
